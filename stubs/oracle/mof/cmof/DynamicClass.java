// Stand-in for the host's MOF repository: the metaclass of objects, whose superclasses are their
// classes.
package oracle.mof.cmof;

import java.util.LinkedHashSet;
import java.util.Set;

public class DynamicClass extends CMOFClass {

  DynamicClass(CMOFClass... classes) {
    super(classes[0].getName(), classes);
  }

  public boolean hasAttribute(CMOFProperty property) {
    return getAllAttributes().contains(property);
  }

  /**
   * The association ends that no class owns and that lead away from this class: the opposites of
   * the properties that have this class, or an ancestor of it, as their type.
   */
  public Set<CMOFProperty> getEnds() {
    Set<CMOFProperty> ends = new LinkedHashSet<CMOFProperty>();
    for (CMOFClass type : getSuperClasses()) {
      for (CMOFClass c : type.getMetaModel().getClasses()) {
        for (CMOFProperty p : c.getAllAttributes()) {
          CMOFProperty end = p.getOpposite();
          if (end != null && end._owner == null && p._type instanceof CMOFClass && isTypeOf((CMOFClass)p._type))
            ends.add(end);
        }
      }
    }
    return ends;
  }
}
