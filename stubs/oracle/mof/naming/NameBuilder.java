// Stand-in for the host's MOF repository: names an object by the values of the properties its
// class lists in its descriptor tag, or by its class name where there are none.
package oracle.mof.naming;

import oracle.mof.cmof.CMOFClass;
import oracle.mof.cmof.CMOFElement;
import oracle.mof.cmof.CMOFProperty;
import oracle.mof.cmof.CMOFTag;
import oracle.mof.metamodel.MOFObject;
import oracle.mof.model.FacilityObject;

public class NameBuilder {

  private static final String DESCRIPTOR = "oracle.mof.naming.Descriptor";

  public String getName(FacilityObject fo) {
    CMOFClass type = (CMOFClass)fo.get(MOFObject.META_CLASS);
    StringBuilder name = new StringBuilder();
    CMOFTag tag = findDescriptor(type);
    if (tag != null) {
      for (CMOFElement e : tag.getElements()) {
        Object value = fo.get((CMOFProperty)e);
        if (value != null)
          name.append(name.length() > 0 ? " " : "").append(value);
      }
    }
    return (name.length() > 0) ? name.toString() : type.getName();
  }

  /** The class's own tag, else the first found through its superclasses. */
  private static CMOFTag findDescriptor(CMOFClass type) {
    CMOFTag tag = type.getTag(DESCRIPTOR);
    for (int i = 0; tag == null && i < type.getSuperClasses().size(); i++)
      tag = findDescriptor(type.getSuperClasses().get(i));
    return tag;
  }
}
