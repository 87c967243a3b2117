/*
 * Checks that an interest navigator follows a path of property steps from a start object and
 * registers a handle, the start object and the objects it reaches with the mediation manager, once
 * for each kind it is given. The first test builds A, X and B through children and registers under
 * two kinds. The second follows a link backward from B. The last test shows that registering with
 * no kind fails.
 */
package oracle.modeler.mof.mediation;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import oracle.modeler.dif.ModelerGraphicBridge;
import oracle.modeler.mediation.MediationManager;
import oracle.modeler.mof.TestHost;
import oracle.mof.model.FacilityObject;

import org.junit.Test;

public class FacilityObjectInterestNavigatorTest {

  private final TestHost host = new TestHost().installed();

  @Test
  public void registersWhatThePathReachesForEachKind() throws Exception {
    FacilityObject b = host.commit(host.node, host.name, "B");
    FacilityObject x = host.commit(host.node, host.children, b);
    FacilityObject a = host.commit(host.node, host.children, x);
    FacilityObjectInterestNavigator navigator = new FacilityObjectInterestNavigator();
    // Of the two children steps, only the second, marked true, puts its result B in the interest;
    // X, reached by the first step, ends up only among the bridge's verified references.
    navigator.add(false, host.children, false).add(true, host.children, false);
    navigator.register(a, host.context, "handle", MediationManager.SEMANTIC_UPDATE, MediationManager.SEMANTIC_DELETE);

    MediationManager mm = (MediationManager)host.context.getExtension(MediationManager.class);
    List<Object> interest = Arrays.asList("handle", host.ref(a), host.ref(b));
    // Each kind holds the same single interest list [handle, A, B].
    assertEquals(List.of(interest), mm.getInterestMap(MediationManager.SEMANTIC_UPDATE).getInterests());
    assertEquals(List.of(interest), mm.getInterestMap(MediationManager.SEMANTIC_DELETE).getInterests());
    ModelerGraphicBridge bridge = (ModelerGraphicBridge)host.context.getExtension(ModelerGraphicBridge.class);
    assertEquals(List.of(host.ref(x)), bridge.getVerified());

    // from b back along the links that target it, through an end that no class owns, to their sources
    host.commit(host.link, host.source, a, host.target, b);
    navigator = new FacilityObjectInterestNavigator();
    // The target step is marked true in its last argument, which per the comment above walks it in
    // reverse from B to the link, and the source step then leads to A.
    navigator.add(false, host.target, true).add(false, host.source, false);
    // This overload takes the kind first and the start objects last.
    navigator.register(MediationManager.SEMANTIC_DELETE, host.context, "incoming", b);
    // The new interest is appended after the first one for the delete kind, with B as start and A
    // as reached.
    assertEquals(List.of(interest, Arrays.asList("incoming", host.ref(b), host.ref(a))),
                 mm.getInterestMap(MediationManager.SEMANTIC_DELETE).getInterests());
  }

  @Test(expected = IllegalArgumentException.class)
  public void registeringForNoKindFails() throws Exception {
    // With no kinds given, register throws IllegalArgumentException.
    new FacilityObjectInterestNavigator().register(host.commit(host.node), host.context, "handle");
  }
}
