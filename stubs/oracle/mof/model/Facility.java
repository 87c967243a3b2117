// Stand-in for the host's MOF repository: the objects of a project, found by UUID, with the
// listeners told of each committed change.
package oracle.mof.model;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.mof.cmof.CMOFProperty;
import oracle.mof.cmof.MetaModelManager;
import oracle.mof.metamodel.MOFObject;

public class Facility {

  private final MetaModelManager _manager;
  private final Map<URI, FacilityObject> _objects = new HashMap<URI, FacilityObject>();
  private final List<FeatureListener> _featureListeners = new ArrayList<FeatureListener>();
  private final List<InstanceListener> _instanceListeners = new ArrayList<InstanceListener>();

  public Facility(MetaModelManager manager) {
    _manager = manager;
  }

  public MetaModelManager getManager() {
    return _manager;
  }

  /** The facility holds all its objects in memory, so there is nothing to load. */
  public FacilityObject findObject(URI uid, boolean load) {
    return _objects.get(uid);
  }

  public Transaction startTransaction() {
    return new Transaction(this);
  }

  public void addFeatureListener(FeatureListener listener) {
    _featureListeners.add(listener);
  }

  public void removeFeatureListener(FeatureListener listener) {
    _featureListeners.remove(listener);
  }

  public void addInstanceListener(InstanceListener listener) {
    _instanceListeners.add(listener);
  }

  public void removeInstanceListener(InstanceListener listener) {
    _instanceListeners.remove(listener);
  }

  void store(URI oldUid, FacilityObject fo) {
    _objects.remove(oldUid);
    _objects.put((URI)fo.get(MOFObject.UUID), fo);
  }

  void fireCreated(FacilityObject fo) {
    InstanceEvent event = new InstanceEvent(fo, InstanceEventKind.CREATE);
    for (InstanceListener listener : new ArrayList<InstanceListener>(_instanceListeners))
      listener.create(event);
  }

  void fireChanged(FacilityObject fo, CMOFProperty feature) {
    FeatureEvent event = new FeatureEvent(fo, feature);
    for (FeatureListener listener : new ArrayList<FeatureListener>(_featureListeners)) {
      if (feature.getUpper() == 1)
        listener.set(event);
      else
        listener.changed(event);
    }
  }
}
