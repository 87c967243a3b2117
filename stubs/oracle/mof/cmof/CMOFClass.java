// Stand-in for the host's MOF repository: a class, its superclasses and its properties.
package oracle.mof.cmof;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class CMOFClass extends CMOFElement implements ClassConstant {

  private final List<CMOFClass> _superClasses;
  private final List<CMOFProperty> _ownedProperties = new ArrayList<CMOFProperty>();
  CMOFPackage _metaModel;

  public CMOFClass(String name, CMOFClass... superClasses) {
    super(name);
    _superClasses = Arrays.asList(superClasses);
  }

  public CMOFPackage getMetaModel() {
    return _metaModel;
  }

  public List<CMOFClass> getSuperClasses() {
    return _superClasses;
  }

  public void addProperty(CMOFProperty property) {
    _ownedProperties.add(property);
    property._owner = this;
  }

  /** The owned properties, then those of each superclass. */
  public Set<CMOFProperty> getAllAttributes() {
    Set<CMOFProperty> all = new LinkedHashSet<CMOFProperty>(_ownedProperties);
    for (CMOFClass superClass : _superClasses)
      all.addAll(superClass.getAllAttributes());
    return all;
  }

  /** Whether this class or one of its ancestors is the given class. */
  public boolean isTypeOf(ClassConstant type) {
    if (this == type)
      return true;
    for (CMOFClass superClass : _superClasses) {
      if (superClass.isTypeOf(type))
        return true;
    }
    return false;
  }
}
