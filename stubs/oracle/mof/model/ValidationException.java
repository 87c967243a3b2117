// Stand-in for the host's MOF repository: a commit that would leave the model invalid.
package oracle.mof.model;

public class ValidationException extends Exception {

  public ValidationException(String message) {
    super(message);
  }
}
