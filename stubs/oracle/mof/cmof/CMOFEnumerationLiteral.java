// Stand-in for the host's MOF repository: a literal of an enumeration.
package oracle.mof.cmof;

public class CMOFEnumerationLiteral extends CMOFElement {

  public CMOFEnumerationLiteral(String name) {
    super(name);
  }
}
