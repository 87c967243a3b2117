// Stand-in for the host's MOF repository: a datatype.
package oracle.mof.cmof;

public class CMOFDataType extends CMOFElement {

  public CMOFDataType(String name) {
    super(name);
  }
}
