// Stand-in for the host's modeler: the reference creators of a diagram type, by id prefix.
package oracle.modeler.ref;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class ElementReferenceFactory implements ElementReferenceCreator {

  private final Map<String, ElementReferenceCreator> _creators = new LinkedHashMap<String, ElementReferenceCreator>();

  public void registerCreator(String prefix, ElementReferenceCreator creator) {
    _creators.put(prefix, creator);
  }

  public Map<String, ElementReferenceCreator> getCreators() {
    return Collections.unmodifiableMap(_creators);
  }

  /** The reference of the first creator that makes one. */
  public ElementReference createFromElement(Object element) {
    for (ElementReferenceCreator creator : _creators.values()) {
      ElementReference ref = creator.createFromElement(element);
      if (ref != null)
        return ref;
    }
    return null;
  }

  /** Made by the creator of the id's prefix, the part before its first colon. */
  public ElementReference createFromId(String id) {
    ElementReferenceCreator creator = _creators.get(id.substring(0, id.indexOf(':')));
    return (creator == null) ? null : creator.createFromId(id);
  }
}
