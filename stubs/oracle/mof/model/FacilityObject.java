// Stand-in for the host's MOF repository: an object of a facility and its property values.
package oracle.mof.model;

import java.util.HashMap;
import java.util.Map;

import oracle.mof.cmof.CMOFProperty;
import oracle.mof.cmof.PropertyConstant;

public class FacilityObject {

  private final Facility _facility;
  final Map<CMOFProperty, Object> _values = new HashMap<CMOFProperty, Object>();

  FacilityObject(Facility facility) {
    _facility = facility;
  }

  /** The value of a property; a many-valued one is a ListSet, empty when nothing was added. */
  public Object get(PropertyConstant property) {
    CMOFProperty p = element(property);
    if (_values.get(p) == null && p.getUpper() != 1)
      _values.put(p, new ListSet<Object>());
    return _values.get(p);
  }

  public Facility getFacility() {
    return _facility;
  }

  CMOFProperty element(PropertyConstant property) {
    return (CMOFProperty)_facility.getManager().getElement(property);
  }
}
