// Stand-in for the host's MOF repository: an event of a facility's model.
package oracle.mof.model;

import java.util.EventObject;

public class ModelEvent extends EventObject {

  public ModelEvent(FacilityObject source) {
    super(source);
  }
}
