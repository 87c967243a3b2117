/*
 * Checks how committed facility changes become mediation events on the installed host. The kind
 * posted depends on what changed: a create, a change to the descriptor property, to an ordinary
 * property, or to the UUID. A delete fed straight to the bridge is posted with the deleted
 * object's reference. An object from the untagged metamodel, which has no references, posts
 * nothing at all.
 */
package oracle.modeler.mof.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.modeler.mediation.MediationEventKind;
import oracle.modeler.mediation.MediationManager;
import oracle.modeler.mediation.SimpleMediationEvent;
import oracle.modeler.mof.TestHost;
import oracle.mof.cmof.CMOFProperty;
import oracle.mof.metamodel.MOFObject;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.InstanceEvent;
import oracle.mof.model.InstanceEventKind;
import oracle.mof.model.Transaction;

import org.junit.Test;

public class FacilityEventBridgeTest {

  private final TestHost host = new TestHost().installed();

  /**
   * Returns the kinds posted since the last call and then clears the list, so each assertion sees
   * only the events of the step just before it.
   */
  private List<MediationEventKind> kinds() {
    List<MediationEventKind> kinds = new ArrayList<MediationEventKind>();
    for (SimpleMediationEvent e : host.posted())
      kinds.add(e.getKind());
    host.posted().clear();
    return kinds;
  }

  /**
   * Each change runs in its own transaction, so each commit is one step of events.
   */
  private void change(FacilityObject fo, CMOFProperty p, Object value) throws Exception {
    Transaction t = host.facility.startTransaction();
    t.getTransactionObject(fo).set(p, value);
    t.commit();
  }

  @Test
  public void commitsBecomeMediationEvents() throws Exception {
    FacilityObject fo = host.commit(host.node, host.name, "A");
    assertEquals(Collections.singleton(host.ref(fo)), host.posted().get(0).getElementReferences());
    assertEquals(List.of(MediationManager.SEMANTIC_CREATE), kinds());

    // Changing name, the descriptor property, posts a description change before the update;
    // changing kind posts only the update; changing the UUID posts an element reference change
    // before the update.
    change(fo, host.name, "B");
    assertEquals(List.of(MediationManager.SEMANTIC_DESC_CHANGE, MediationManager.SEMANTIC_UPDATE), kinds());
    change(fo, host.kind, "concrete");
    assertEquals(List.of(MediationManager.SEMANTIC_UPDATE), kinds());
    change(fo, MOFObject.UUID, URI.create("urn:x:renamed"));
    assertEquals(List.of(MediationManager.SEMANTIC_ER_CHANGE, MediationManager.SEMANTIC_UPDATE), kinds());

    FacilityEventBridge bridge = (FacilityEventBridge)host.context.getExtension(FacilityEventBridge.class);
    // The delete event is passed to the bridge directly, not through a transaction, and it is
    // still expected to carry the reference of the deleted object.
    bridge.processInstanceEvent(new InstanceEvent(fo, InstanceEventKind.DELETE));
    SimpleMediationEvent deleted = host.posted().get(0);
    assertEquals(MediationManager.SEMANTIC_DELETE, deleted.getKind());
    assertEquals(Collections.singleton(host.ref(fo)), deleted.getElementReferences());
  }

  @Test
  public void objectWithoutReferencePostsNothing() throws Exception {
    // Thing belongs to the untagged metamodel, which has no reference creator, so neither its
    // create nor its UUID change posts an event.
    change(host.commit(host.thing), MOFObject.UUID, URI.create("urn:x:thing"));
    assertTrue(host.posted().isEmpty());
  }
}
