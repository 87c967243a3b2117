// Stand-in for the host's MOF repository: a committed change of one feature of an object.
package oracle.mof.model;

import oracle.mof.cmof.CMOFProperty;

public class FeatureEvent extends ModelEvent {

  private final CMOFProperty _feature;

  public FeatureEvent(FacilityObject source, CMOFProperty feature) {
    super(source);
    _feature = feature;
  }

  public CMOFProperty getFeature() {
    return _feature;
  }
}
