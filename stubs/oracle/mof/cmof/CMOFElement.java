// Stand-in for the host's MOF repository: a named metamodel element with its tags.
package oracle.mof.cmof;

import java.util.ArrayList;
import java.util.List;

public class CMOFElement {

  private final String _name;
  private final List<CMOFTag> _tags = new ArrayList<CMOFTag>();

  public CMOFElement(String name) {
    _name = name;
  }

  public String getName() {
    return _name;
  }

  public void addTag(CMOFTag tag) {
    _tags.add(tag);
  }

  public CMOFTag getTag(String name) {
    for (CMOFTag tag : _tags) {
      if (tag.getName().equals(name))
        return tag;
    }
    return null;
  }

  @Override
  public String toString() {
    return _name;
  }
}
