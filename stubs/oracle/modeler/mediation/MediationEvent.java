// Stand-in for the host's modeler: a mediation event caused by a model event.
package oracle.modeler.mediation;

import java.util.Set;

import oracle.modeler.ref.ElementReference;

public class MediationEvent implements SimpleMediationEvent {

  private final MediationEventKind _kind;
  private final Set<ElementReference> _refs;

  public MediationEvent(Object source, MediationEventKind kind, Set<ElementReference> refs, Object detail) {
    _kind = kind;
    _refs = refs;
  }

  public MediationEventKind getKind() {
    return _kind;
  }

  public Set<ElementReference> getElementReferences() {
    return _refs;
  }
}
