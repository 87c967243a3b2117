// Stand-in for the host's MOF integration: the inspector's model of an object's attribute values.
package oracle.mof.ide.edit.inspector;

import oracle.bali.inspector.PropertyModel;
import oracle.mof.cmof.CMOFProperty;
import oracle.mof.model.FacilityObject;

public class FacilityObjectPropertyModel implements PropertyModel {

  private final FacilityObject _fo;

  public FacilityObjectPropertyModel(FacilityObject fo) {
    _fo = fo;
  }

  public Object getValue(CMOFProperty property) {
    return _fo.get(property);
  }
}
