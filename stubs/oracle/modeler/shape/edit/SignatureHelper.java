// Stand-in for the host's modeler: shows an object as text and reads the text back into it.
package oracle.modeler.shape.edit;

public interface SignatureHelper {

  String getSignature(Object object);

  boolean updateSignature(Object object, String signature) throws SyntaxException;
}
