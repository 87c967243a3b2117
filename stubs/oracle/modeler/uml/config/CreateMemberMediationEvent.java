// Stand-in for the host's modeler: tells a diagram that a member was created in a list shape.
package oracle.modeler.uml.config;

import ilog.views.IlvGraphic;

import java.util.Collections;
import java.util.Set;

import oracle.modeler.config.ModelerContext;
import oracle.modeler.mediation.MediationEventKind;
import oracle.modeler.mediation.MediationManager;
import oracle.modeler.mediation.SimpleMediationEvent;
import oracle.modeler.ref.ElementReference;
import oracle.modeler.ref.ElementReferenceManager;

public class CreateMemberMediationEvent implements SimpleMediationEvent {

  public static final MediationEventKind CREATE_MEMBER = new MediationEventKind("CREATE_MEMBER");

  private final Set<ElementReference> _refs;
  private final String _listShapeId;

  private CreateMemberMediationEvent(Set<ElementReference> refs, String listShapeId) {
    _refs = refs;
    _listShapeId = listShapeId;
  }

  public MediationEventKind getKind() {
    return CREATE_MEMBER;
  }

  public Set<ElementReference> getElementReferences() {
    return _refs;
  }

  /** Posts the event for the shape's element to the shape's diagram. */
  public static void postCreateMemberEvent(IlvGraphic mainObject, String listShapeId) {
    MediationManager mm = (MediationManager)ModelerContext.getContext(mainObject).getExtension(MediationManager.class);
    Set<ElementReference> refs = Collections.singleton(ElementReferenceManager.getElementReference(mainObject));
    mm.postMediationEvents(new SimpleMediationEvent[]{new CreateMemberMediationEvent(refs, listShapeId)});
  }
}
