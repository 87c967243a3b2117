// Stand-in for the host's MOF repository: a tag, a named value that may list elements.
package oracle.mof.cmof;

import java.util.Arrays;
import java.util.List;

public class CMOFTag extends CMOFElement {

  private final String _value;
  private final List<CMOFElement> _elements;

  public CMOFTag(String name, String value, CMOFElement... elements) {
    super(name);
    _value = value;
    _elements = Arrays.asList(elements);
  }

  public String getValue() {
    return _value;
  }

  public List<CMOFElement> getElements() {
    return _elements;
  }
}
