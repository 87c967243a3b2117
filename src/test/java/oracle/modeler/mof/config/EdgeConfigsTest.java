/*
 * Runs the same checks over three kinds of edge config that relate two nodes in different ways.
 * The simple config uses a Link with single source and target properties, the list config a Flow
 * with many-valued from and to, and the ended config a Connector whose End objects each point at a
 * node. Three named nodes, each bound to an IlvManager graphic, are committed in the constructor.
 * The tests draw edges and read their ends and labels, check which graphics may be linked, move an
 * end, and check that a move failing validation leaves the ends unchanged.
 */
package oracle.modeler.mof.config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ilog.views.IlvGraphic;
import ilog.views.IlvLinkImage;
import ilog.views.IlvManager;

import oracle.diagram.core.context.DiagramContext;
import oracle.javatools.dialogs.MessageDialog;
import oracle.modeler.dif.EndFinder;
import oracle.modeler.explorer.StructureDataCreator;
import oracle.modeler.mof.TestHost;
import oracle.modeler.ref.ElementReference;
import oracle.modeler.ref.ElementReferenceManager;
import oracle.modeler.shape.config.CreateContext;
import oracle.modeler.shape.config.EdgeConfig;
import oracle.modeler.shape.config.LinkEndReparentor.EdgeContext;
import oracle.modeler.shape.config.SemanticModelCreator;
import oracle.mof.cmof.PropertyConstant;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.Transaction;
import oracle.mof.model.TransactionObject;

import org.junit.Test;

public class EdgeConfigsTest {

  private final TestHost host = new TestHost().installed();
  private final SimpleRelationshipEdgeConfig simple =
    new SimpleRelationshipEdgeConfig(host.link, host.node, host.source, host.node, host.target) {};
  /**
   * The end types are given as prefixed names, "ab:Node", whose prefix is the metamodel's
   * nsPrefix.
   */
  private final ListRelationshipEdgeConfig list =
    new ListRelationshipEdgeConfig(host.flow, "ab:Node", (PropertyConstant)host.from, "ab:Node", (PropertyConstant)host.to) {};
  /**
   * Both ends accept only IlvManager graphics; each side reaches its node through the ends list of
   * the Connector and the node property of an End.
   */
  private final EndedEdgeConfig ended =
    new EndedEdgeConfig(IlvManager.class, IlvManager.class, host.connector, host.end, host.end,
                        host.ends, host.endNode, host.ends, host.endNode) {};
  /**
   * Kept in this order so that index i lines up with edges[i] in the missing-end test.
   */
  private final AbstractFacilityObjectEdgeConfig[] configs = {simple, list, ended};
  private final FacilityObject a;
  private final FacilityObject b;
  private final FacilityObject c;
  private final IlvManager ga;
  private final IlvManager gb;
  private final IlvManager gc;

  public EdgeConfigsTest() throws Exception {
    a = host.commit(host.node, host.name, "A");
    b = host.commit(host.node, host.name, "B");
    c = host.commit(host.node, host.name, "C");
    // Each node is shown as a 10 by 10 IlvManager, 50 apart along x, so A, B and C stand at x 0,
    // 50 and 100.
    ga = host.show(a, host.grapher, new IlvManager(0, 0, 10, 10));
    gb = host.show(b, host.grapher, new IlvManager(50, 0, 10, 10));
    gc = host.show(c, host.grapher, new IlvManager(100, 0, 10, 10));
  }

  private IlvLinkImage draw(EdgeConfig config, IlvGraphic from, IlvGraphic to) {
    IlvLinkImage link = new IlvLinkImage(from, to);
    CreateContext cc = new CreateContext(config, host.context, host.view, host.grapher, link);
    ((SemanticModelCreator)config.getExtension(SemanticModelCreator.class)).attachModel(cc);
    return link;
  }

  private ElementReference[] ends(EdgeConfig config, ElementReference edge) {
    return ((EndFinder)config.getExtension(EndFinder.class)).findEnds(host.context, edge);
  }

  private String label(EdgeConfig config, ElementReference edge) {
    return ((StructureDataCreator)config.getExtension(StructureDataCreator.class))
      .createStructureData(host.ideContext, edge, null, null).getLabel();
  }

  @Test
  public void drawnEdgeJoinsItsEndsAndIsLabelledByThem() {
    for (EdgeConfig config : configs) {
      ElementReference edge = ElementReferenceManager.getElementReference(draw(config, ga, gb));
      // Ends come back in drawing order, origin first, and the label joins the two names with " -
      // ".
      assertArrayEquals(new ElementReference[]{host.ref(a), host.ref(b)}, ends(config, edge));
      assertEquals("A - B", label(config, edge));
    }
  }

  @Test
  public void edgeMissingAnEndHasNoEndsAndTheDefaultLabel() throws Exception {
    // Each edge lacks an end: a Link with only a source, a Flow with only a from, and a Connector
    // with no ends at all.
    ElementReference[] edges = {
      host.ref(host.commit(host.link, host.source, a)),
      host.ref(host.commit(host.flow, host.from, a)),
      host.ref(host.commit(host.connector))};
    for (int i = 0; i < configs.length; i++) {
      assertNull(ends(configs[i], edges[i]));
      // With an end missing, findEnds returns null and the label falls back to the reference id.
      assertEquals(edges[i].getId(), label(configs[i], edges[i]));
    }
  }

  @Test
  public void acceptsEndsMatchingTheDiscriminator() throws Exception {
    // linkGraphic is bound to a Link rather than a Node, plain is an IlvGraphic bound to B, and
    // unbound is a manager with no reference.
    IlvGraphic linkGraphic = host.show(host.commit(host.link, host.source, a), host.grapher, new IlvManager(0, 50, 10, 10));
    IlvGraphic plain = host.show(b, host.grapher, new IlvGraphic(0, 90, 10, 10));
    IlvGraphic unbound = new IlvManager(0, 0, 1, 1);
    host.grapher.addObject(unbound);
    for (AbstractFacilityObjectEdgeConfig config : new AbstractFacilityObjectEdgeConfig[]{simple, list}) {
      // The simple and list configs accept an origin or destination bound to a Node, and reject a
      // graphic bound to a Link, a graphic with no reference, and null.
      assertTrue(config.acceptOrigin(null, ga));
      assertTrue(config.acceptDestination(null, ga, gb));
      assertFalse(config.acceptDestination(null, ga, linkGraphic));
      assertFalse(config.acceptDestination(null, linkGraphic, gb));
      assertFalse(config.acceptOrigin(null, unbound));
      assertFalse(config.acceptOrigin(null, null));
    }
    // The ended config also rejects plain, which is bound to a Node but is not an IlvManager, the
    // graphic class both its ends require.
    assertTrue(ended.acceptDestination(null, ga, gb));
    assertFalse(ended.acceptDestination(null, ga, unbound));
    assertFalse(ended.acceptDestination(null, ga, plain));
  }

  @Test
  public void reparentMovesTheSourceEnd() {
    for (AbstractFacilityObjectEdgeConfig config : configs) {
      IlvLinkImage link = draw(config, ga, gb);
      // true moves the source end, from A to C, so the ends become C then B.
      assertTrue(config.reparentLinkEnd(link, true, new EdgeContext(host.context, gc, gb)));
      ElementReference edge = ElementReferenceManager.getElementReference(link);
      assertArrayEquals(new ElementReference[]{host.ref(c), host.ref(b)}, ends(config, edge));
    }
  }

  @Test
  public void invalidReparentShowsDialogAndChangesNothing() {
    // The override clears source after the normal reconnect, so the reconnected Link lacks its
    // mandatory source and fails validation.
    SimpleRelationshipEdgeConfig detaching = new SimpleRelationshipEdgeConfig(host.link, host.node, host.source, host.node, host.target) {
      @Override
      protected void reconnectEdge(DiagramContext dc, Transaction t, TransactionObject edge, TransactionObject target,
                                   boolean isA) throws Exception {
        super.reconnectEdge(dc, t, edge, target, isA);
        edge.set(host.source, null);
      }
    };
    IlvLinkImage link = draw(detaching, ga, gb);
    // Moving the target end to C is refused with the validation dialog, and the ends are still A
    // and B afterwards.
    assertFalse(detaching.reparentLinkEnd(link, false, new EdgeContext(host.context, ga, gc)));
    assertEquals("Validation Error: Link.source must be set", MessageDialog.getLastMessage());
    ElementReference edge = ElementReferenceManager.getElementReference(link);
    assertArrayEquals(new ElementReference[]{host.ref(a), host.ref(b)}, ends(detaching, edge));
  }
}
