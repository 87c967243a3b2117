// Stand-in for the host's MOF repository: an enumeration and its literals.
package oracle.mof.cmof;

import java.util.ArrayList;
import java.util.List;

public class CMOFEnumeration extends CMOFDataType {

  private final List<CMOFEnumerationLiteral> _literals = new ArrayList<CMOFEnumerationLiteral>();

  public CMOFEnumeration(String name, String... literals) {
    super(name);
    for (String literal : literals)
      _literals.add(new CMOFEnumerationLiteral(literal));
  }

  public List<CMOFEnumerationLiteral> getOwnedLiterals() {
    return _literals;
  }
}
