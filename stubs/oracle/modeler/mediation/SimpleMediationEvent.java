// Stand-in for the host's modeler: an event that tells diagrams of a change of elements.
package oracle.modeler.mediation;

import java.util.Set;

import oracle.modeler.ref.ElementReference;

public interface SimpleMediationEvent {

  MediationEventKind getKind();

  Set<ElementReference> getElementReferences();
}
