// Stand-in for the host's modeler: text typed in an editor that can't be read.
package oracle.modeler.shape.edit;

public class SyntaxException extends Exception {

  public SyntaxException(String message) {
    super(message);
  }
}
