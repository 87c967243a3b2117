/*
 * Checks how navigator nodes of MOF objects are dropped on a diagram, either in one call through
 * dropObjects or in stages through init, dropObject for each item and finish. The constructor
 * commits A and B and wraps their uids in MOFNode items. It also adds a 200x200 virtual root at
 * (500,500) whose ContainerExtension accepts only itself, so a drop inside it lands there.
 * assertNodesAt checks that each of A and B has a graphic at one given point of a manager. Further
 * tests cover progress reporting, the error dialog after a failed item and a read-only diagram.
 */
package oracle.modeler.mof.dnd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ilog.views.IlvGraphic;
import ilog.views.IlvManager;
import ilog.views.IlvPoint;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.diagram.framework.dragdrop.event.DiagramDropTargetDropEvent;
import oracle.ide.model.TechId;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.util.BundleLoader;
import oracle.modeler.config.ModelerConfig;
import oracle.modeler.dnd.ProgressSubDropHandler.Status;
import oracle.modeler.mof.TestHost;
import oracle.modeler.mof.res.ModelerMOFResources;
import oracle.modeler.ref.ElementReferenceManager;
import oracle.modeler.shape.config.ContainerExtension;
import oracle.mof.ide.addin.MOFNode;
import oracle.mof.model.FacilityObject;

import org.junit.Test;

public class AbstractMOFNodeDropHandlerTest {

  private final TestHost host = new TestHost().installed();
  private final AbstractMOFNodeDropHandler handler = new AbstractMOFNodeDropHandler(host.component) {
    // No tech ids are filtered here.
    public TechId[] getFilterTechIds() {
      return new TechId[0];
    }
  };
  private final FacilityObject a;
  private final FacilityObject b;
  private final Object[] nodes;
  private final IlvManager virtualRoot = new IlvManager(500, 500, 200, 200);

  public AbstractMOFNodeDropHandlerTest() throws Exception {
    a = host.commit(host.node, host.name, "A");
    b = host.commit(host.node, host.name, "B");
    nodes = new Object[]{new MOFNode(TestHost.uid(a)), new MOFNode(TestHost.uid(b))};
    ModelerConfig config = new ModelerConfig() {};
    // The lambda answers true only for the virtual root itself.
    config.putExtension(ContainerExtension.class, (ContainerExtension)m -> m == virtualRoot);
    ModelerConfig.setConfig(virtualRoot, config);
    // The virtual root lies in grapher coordinates 500 to 700 on both axes.
    host.grapher.addObject(virtualRoot);
  }

  private DiagramDropTargetDropEvent dropAt(float x, float y) {
    return new DiagramDropTargetDropEvent(host.view, host.context, new IlvPoint(x, y), null);
  }

  private void assertNodesAt(IlvManager manager, float x, float y) {
    int found = 0;
    for (IlvGraphic g : manager.getObjects()) {
      // The virtual root has no element reference, so it is skipped rather than resolved.
      Object fo = (g == virtualRoot) ? null : ElementReferenceManager.getElementReference(g).get(host.ideContext);
      if (fo == a || fo == b) {
        assertEquals(new IlvPoint(x, y), new IlvPoint(g.getRect().x, g.getRect().y));
        found++;
      }
    }
    // Exactly two graphics must match, one for A and one for B, with nothing dropped twice.
    assertEquals(2, found);
  }

  @Test
  public void dropsANodePerRootObjectAtTheDropPoint() throws Exception {
    // (300,300) lies outside the virtual root, so both nodes land in the grapher at the drop
    // point.
    handler.dropObjects(dropAt(300, 300), nodes);
    assertNodesAt(host.grapher, 300, 300);
  }

  @Test
  public void stagedDropAddsTheNodesInTheVirtualRootHit() throws Exception {
    // The point is inside the virtual root; in its own coordinates it is (550 - 500, 560 - 500) =
    // (50, 60).
    DiagramDropTargetDropEvent event = dropAt(550, 560);
    Object state = handler.init(event, nodes);
    for (Object node : nodes)
      handler.dropObject(event, node, state);
    // After the dropObject calls the grapher holds only the virtual root, so the graphics appear
    // only at finish.
    assertEquals(1, host.grapher.getObjects().size());
    handler.finish(event, nodes, state, Status.COMPLETED);
    assertNodesAt(virtualRoot, 50, 60);
  }

  @Test
  public void progressIsReportedEveryFifthItemAndAtTheEnd() {
    Object state = handler.init(dropAt(0, 0), nodes);
    // With 12 items, item 5 is reported because it is a multiple of five, item 7 is not, and item
    // 12 is reported because it is the last.
    assertTrue(handler.canUpdateProgress(null, null, 5, 12, state));
    assertFalse(handler.canUpdateProgress(null, null, 7, 12, state));
    assertTrue(handler.canUpdateProgress(null, null, 12, 12, state));
  }

  @Test
  public void failedDropShowsTheDropErrorDialog() {
    DiagramDropTargetDropEvent event = dropAt(0, 0);
    Object state = handler.init(event, nodes);
    try {
      // A string is not a MOFNode, so dropObject throws, and the catch block then finishes the
      // drop with ERROR.
      handler.dropObject(event, "not a node", state);
      fail();
    } catch (Exception e) {
      handler.finish(event, nodes, state, Status.ERROR);
      ResourceBundle rb = BundleLoader.getBundle(ModelerMOFResources.class.getName());
      // The dialog text is the bundle's drop error text filled with the exception message, after
      // the title "Drop Error".
      String text = MessageFormat.format(rb.getString(ModelerMOFResources.DNDERROR_TEXT), e.getMessage());
      assertEquals("Drop Error: " + text, MessageDialog.getLastMessage());
    }
  }

  @Test
  public void readOnlyDiagramTakesNothing() throws Exception {
    host.context.setReadOnly(true);
    handler.dropObjects(dropAt(300, 300), nodes);
    DiagramDropTargetDropEvent event = dropAt(300, 300);
    Object state = handler.init(event, nodes);
    handler.dropObject(event, nodes[0], state);
    handler.finish(event, nodes, state, Status.COMPLETED);
    // Neither the single-call drop nor the staged drop added anything, so only the virtual root is
    // left.
    assertEquals(1, host.grapher.getObjects().size());
  }
}
