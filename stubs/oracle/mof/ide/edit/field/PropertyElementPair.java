// Stand-in for the host's MOF integration: a property of an object, to select in a dialog.
package oracle.mof.ide.edit.field;

import oracle.mof.cmof.CMOFProperty;
import oracle.mof.model.FacilityObject;

public class PropertyElementPair {

  private final CMOFProperty _property;
  private final FacilityObject _element;

  public PropertyElementPair(CMOFProperty property, FacilityObject element) {
    _property = property;
    _element = element;
  }
}
