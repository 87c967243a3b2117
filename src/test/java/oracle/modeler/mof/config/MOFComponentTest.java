/*
 * Checks the MOF component's life cycle on a context. Before install its reference factory already
 * has a creator for the tagged metamodel only. Install adds the facility and the event bridge to
 * the context, so a commit posts an event. Deinstall removes the bridge, and later commits post
 * nothing.
 */
package oracle.modeler.mof.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import oracle.modeler.mof.TestHost;
import oracle.modeler.mof.bridge.FacilityEventBridge;
import oracle.modeler.ref.ElementReferenceFactory;
import oracle.mof.model.Facility;

import org.junit.Test;

public class MOFComponentTest {

  @Test
  public void installsFacilityAndBridgeUntilDeinstalled() throws Exception {
    TestHost host = new TestHost();
    ElementReferenceFactory erf = (ElementReferenceFactory)host.component.getExtension(ElementReferenceFactory.class);
    // the untagged metamodel gets no creator
    assertEquals(Collections.singleton("ab"), erf.getCreators().keySet());

    host.installed();
    assertSame(host.facility, host.context.getExtension(Facility.class));
    assertTrue(host.context.getExtension(FacilityEventBridge.class) instanceof FacilityEventBridge);
    // Once installed, one commit posts one event.
    host.commit(host.node);
    assertEquals(1, host.posted().size());

    // After deinstall the bridge extension is gone and a further commit posts nothing, so the
    // count stays at 1.
    host.component.deinstall(host.context);
    assertNull(host.context.getExtension(FacilityEventBridge.class));
    host.commit(host.node);
    assertEquals(1, host.posted().size());
  }
}
