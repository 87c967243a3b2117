/*
 * Turns model change events from the Facility into mediation events for the modeler. install
 * attaches two listeners to the Facility taken from the context, and deinstall detaches those same
 * listener instances, so the two calls belong together on one bridge. Both listeners pass every
 * callback to processEvent, which dispatches by event class. Instance creation and deletion each
 * post one mediation event, while every feature event posts an update plus, where it applies, a
 * reference change or descriptor change event. Each posted event carries a single element
 * reference built from the event's source object.
 */
package oracle.modeler.mof.bridge;

import java.util.HashSet;
import java.util.Set;

import oracle.modeler.config.ModelerContext;
import oracle.modeler.mediation.MediationEvent;
import oracle.modeler.mediation.MediationEventKind;
import oracle.modeler.mediation.MediationManager;
import oracle.modeler.mediation.SimpleMediationEvent;
import oracle.modeler.ref.ElementReference;
import oracle.modeler.ref.ElementReferenceFactory;
import oracle.mof.cmof.CMOFClass;
import oracle.mof.cmof.CMOFElement;
import oracle.mof.cmof.CMOFProperty;
import oracle.mof.cmof.CMOFTag;
import oracle.mof.metamodel.MOFObject;
import oracle.mof.model.Facility;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.FeatureEvent;
import oracle.mof.model.FeatureListener;
import oracle.mof.model.InstanceEvent;
import oracle.mof.model.InstanceEventKind;
import oracle.mof.model.InstanceListener;
import oracle.mof.model.ModelEvent;

public class FacilityEventBridge {

  private final ModelerContext _context;

  /**
   * Created once and kept, so that deinstall removes exactly the listener objects that install
   * added.
   */
  private final FeatureListener _featureListener = new MyFeatureListener();
  private final InstanceListener _instanceListener = new MyInstanceListener();

  public FacilityEventBridge(ModelerContext context) {
    super();
    if (context == null)
      throw new IllegalArgumentException("context must not be null");
    _context = context;
  }

  public void install() {
    Facility f = (Facility)_context.getExtension(Facility.class);
    f.addFeatureListener(_featureListener);
    f.addInstanceListener(_instanceListener);
  }

  public void deinstall() {
    Facility f = (Facility)_context.getExtension(Facility.class);
    f.removeFeatureListener(_featureListener);
    f.removeInstanceListener(_instanceListener);
  }

  /**
   * Events that are neither instance nor feature events are ignored.
   */
  private void processEvent(ModelEvent event) {
    if (event instanceof InstanceEvent) {
      processInstanceEvent((InstanceEvent)event);
    } else if (event instanceof FeatureEvent) {
      processFeatureEvent((FeatureEvent)event);
    }
  }

  protected final ModelerContext getModelerContext() {
    return _context;
  }

  /**
   * Nothing is posted when the reference factory yields no reference for the object, so such
   * objects produce no mediation traffic at all.
   */
  private void postMediationEvent(MediationEventKind kind, FacilityObject fo, ModelEvent sourceEvent) {
    MediationManager mm = (MediationManager)getModelerContext().getExtension(MediationManager.class);
    ElementReferenceFactory erf = (ElementReferenceFactory)getModelerContext()
      .getExtension(ElementReferenceFactory.class);
    ElementReference ref = erf.createFromElement(fo);
    if (ref != null) {
      Set<ElementReference> refs = new HashSet<ElementReference>();
      refs.add(ref);
      // The one-element reference set is wrapped in a single MediationEvent that keeps the model
      // event as its source.
      mm.postMediationEvents(new SimpleMediationEvent[]{new MediationEvent(sourceEvent, kind, refs, null)});
    }
  }

  protected void processInstanceEvent(InstanceEvent event) {
    FacilityObject fo = (FacilityObject)event.getSource();
    // Instance event kinds other than CREATE and DELETE post nothing.
    if (event.getKind() == InstanceEventKind.CREATE)
      postMediationEvent(MediationManager.SEMANTIC_CREATE, fo, event);
    else if (event.getKind() == InstanceEventKind.DELETE)
      postMediationEvent(MediationManager.SEMANTIC_DELETE, fo, event);
  }

  private static final String DESCRIPTOR = "oracle.mof.naming.Descriptor";

  /**
   * The checks are independent, so one change can post up to three events: a UUID change posts a
   * reference change and an update, a descriptor property change posts a descriptor change and an
   * update, and any other feature change posts only the update.
   */
  protected void processFeatureEvent(FeatureEvent event) {
    FacilityObject fo = (FacilityObject)event.getSource();
    if (MOFObject.UUID.equals(event.getFeature()))
      postMediationEvent(MediationManager.SEMANTIC_ER_CHANGE, fo, event);
    // The descriptor test is made against the object's metaclass, read through META_CLASS.
    if (isDescriptorProperty((CMOFClass)fo.get(MOFObject.META_CLASS), event.getFeature()))
      postMediationEvent(MediationManager.SEMANTIC_DESC_CHANGE, fo, event);
    postMediationEvent(MediationManager.SEMANTIC_UPDATE, fo, event);
  }

  /**
   * If the class carries the descriptor tag, only the tag's property elements decide and
   * superclasses are not consulted; without the tag, superclasses are searched recursively and the
   * first match returns true. For example, if class B has no tag and extends A, whose tag lists a
   * property p, then a change to p on a B instance counts as a descriptor change.
   */
  protected boolean isDescriptorProperty(CMOFClass type, CMOFProperty prop) {
    CMOFTag tag = type.getTag(DESCRIPTOR);
    if (tag == null) {
      for (CMOFClass superClass : type.getSuperClasses()) {
        if (isDescriptorProperty(superClass, prop))
          return true;
      }
    } else {
      for (CMOFElement e : tag.getElements()) {
        if (e instanceof CMOFProperty && prop.equals(e))
          return true;
      }
    }
    return false;
  }

  /**
   * Every feature callback, whatever its kind, ends up in the same processEvent path.
   */
  private class MyFeatureListener implements FeatureListener {

    public void add(FeatureEvent event) {
      processEvent(event);
    }

    public void changed(FeatureEvent event) {
      processEvent(event);
    }

    public void remove(FeatureEvent event) {
      processEvent(event);
    }

    public void set(FeatureEvent event) {
      processEvent(event);
    }

    public void unknown(FeatureEvent event) {
      processEvent(event);
    }
  }

  /**
   * Creation and deletion callbacks both go through processEvent, which tells them apart by event
   * kind.
   */
  private class MyInstanceListener implements InstanceListener {

    public void create(InstanceEvent event) {
      processEvent(event);
    }

    public void delete(InstanceEvent event) {
      processEvent(event);
    }
  }
}
