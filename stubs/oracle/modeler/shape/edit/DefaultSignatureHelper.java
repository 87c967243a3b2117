// Stand-in for the host's modeler: a signature helper with a placeholder text.
package oracle.modeler.shape.edit;

public abstract class DefaultSignatureHelper implements SignatureHelper {

  private final String _defaultSignature;

  protected DefaultSignatureHelper(String defaultSignature) {
    _defaultSignature = defaultSignature;
  }

  public String getDefaultSignature() {
    return _defaultSignature;
  }
}
