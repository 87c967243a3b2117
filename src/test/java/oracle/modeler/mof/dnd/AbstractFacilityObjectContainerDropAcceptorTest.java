/*
 * Checks how the container drop acceptor chooses a move type and what it does when graphics are
 * dropped on a container's multiplex graphic. The anonymous acceptor puts objects in the
 * container's children list and refuses links. The constructor commits a container P, a node X and
 * a link whose source is X, and shows each of them in the grapher. drop() completes a drag from
 * (15,15) to (150,150) onto the container graphic. The tests check the answers of validTarget, the
 * children list and the graphics placed inside the container, and that a failed copy is rolled
 * back.
 */
package oracle.modeler.mof.dnd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ilog.views.IlvGraphic;
import ilog.views.IlvGraphicEnumeration;
import ilog.views.IlvPoint;

import java.util.List;

import oracle.diagram.core.interaction.CoreSelectInteractorMoveSelection.MoveType;
import oracle.javatools.dialogs.MessageDialog;
import oracle.modeler.mof.TestHost;
import oracle.modeler.mof.ref.FacilityObjectUtil;
import oracle.modeler.ref.ElementReferenceManager;
import oracle.modeler.shape.graphic.MultiplexGraphic;
import oracle.mof.cmof.DynamicClass;
import oracle.mof.metamodel.MOFObject;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.TransactionObject;

import org.junit.Test;

public class AbstractFacilityObjectContainerDropAcceptorTest {

  private final TestHost host = new TestHost().installed();
  /** Takes every object but links; a copy is a new object of the same class. */
  private final AbstractFacilityObjectContainerDropAcceptor acceptor = new AbstractFacilityObjectContainerDropAcceptor() {
    @SuppressWarnings("unchecked")
    @Override
    protected void moveToContainer(TransactionObject source, TransactionObject target) {
      ((List<Object>)target.get(host.children)).add(source);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected TransactionObject copyToContainer(FacilityObject source, TransactionObject target) {
      // The copy is a new instance of the source's nominal type, and none of the source's values
      // are set on it, so any required value the source had is missing on the copy.
      TransactionObject copy = target.getFacility().createInstance(FacilityObjectUtil.getNominalType(source));
      ((List<Object>)target.get(host.children)).add(copy);
      return copy;
    }

    @Override
    protected boolean accept(FacilityObject fo) {
      // Only the meta class decides: a link is refused whatever it holds, and every other object
      // is accepted.
      return !((DynamicClass)fo.get(MOFObject.META_CLASS)).isTypeOf(host.link);
    }
  };
  private final FacilityObject container;
  private final FacilityObject x;
  private final MultiplexGraphic gContainer;
  private final IlvGraphic gx;
  private final IlvGraphic gLink;

  public AbstractFacilityObjectContainerDropAcceptorTest() throws Exception {
    container = host.commit(host.node, host.name, "P");
    x = host.commit(host.node, host.name, "X");
    // The container graphic spans 100 to 300 on both axes, so the drop end point (150,150) lies
    // inside it.
    gContainer = host.show(container, host.grapher, new MultiplexGraphic(100, 100, 200, 200));
    gx = host.show(x, host.grapher, new IlvGraphic(10, 10, 20, 20));
    // The link's graphic is dragged together with gx in one test to show that refused objects are
    // left out.
    gLink = host.show(host.commit(host.link, host.source, x), host.grapher, new IlvGraphic(40, 10, 20, 20));
  }

  private void drop(MoveType type, IlvGraphic... dragged) {
    // The two points give a drag of (135,135).
    acceptor.moveComplete(new IlvPoint(15, 15), new IlvPoint(150, 150), gContainer, null, type,
                          new IlvGraphicEnumeration(dragged), new IlvGraphicEnumeration());
  }

  private List<?> children() {
    return (List<?>)container.get(host.children);
  }

  @Test
  public void linkingAnAcceptedObjectCopies() {
    // A link gesture over an accepted object becomes a copy, and a move stays a move.
    assertEquals(MoveType.COPY, acceptor.validTarget(gContainer, null, MoveType.LINK, new IlvGraphicEnumeration(gx), new IlvGraphicEnumeration()));
    assertEquals(MoveType.MOVE, acceptor.validTarget(gContainer, null, MoveType.MOVE, new IlvGraphicEnumeration(gx), new IlvGraphicEnumeration()));
    // none accepted: a copy stays a copy onto a multiplex graphic from another bag, else moves
    assertEquals(MoveType.COPY, acceptor.validTarget(gContainer, null, MoveType.COPY, new IlvGraphicEnumeration(gLink), new IlvGraphicEnumeration()));
    // gx is not a multiplex graphic, so the copy falls back to a move.
    assertEquals(MoveType.MOVE, acceptor.validTarget(gx, null, MoveType.COPY, new IlvGraphicEnumeration(gLink), new IlvGraphicEnumeration()));
  }

  @Test
  public void moveAndCopyPutAcceptedObjectsInTheContainer() {
    // A simple move changes nothing in the model, so the children list stays empty.
    drop(MoveType.SIMPLE_MOVE, gx);
    assertTrue(children().isEmpty());

    // gLink is refused, so only X becomes a child even though both were dragged.
    drop(MoveType.MOVE, gx, gLink);
    assertEquals(List.of(x), children());
    IlvGraphic node = gContainer.getObjects().get(0);
    // X's new graphic lies inside the container: 10 + 135 = 145 in the grapher, less the container
    // origin 100, gives 45.
    assertEquals(host.ref(x), ElementReferenceManager.getElementReference(node));
    // dragged by (135, 135) from (10, 10), in the container's coordinates
    assertEquals(45f, node.getRect().x, 0f);

    drop(MoveType.COPY, gx);
    // The copy is added after X, so it is at index 1, and its graphic is the second one in the
    // container, pointing at the copy and not at X.
    FacilityObject copy = (FacilityObject)children().get(1);
    assertEquals(host.ref(copy), ElementReferenceManager.getElementReference(gContainer.getObjects().get(1)));
  }

  @Test
  public void invalidCopyShowsDialogAndRollsBack() throws Exception {
    // The End's endNode is X; the bare copy has no endNode, so validation of the copy fails.
    IlvGraphic gEnd = host.show(host.commit(host.end, host.endNode, x), host.grapher, new IlvGraphic(70, 10, 20, 20));
    drop(MoveType.COPY, gEnd);
    assertEquals("Validation Error: End.node must be set", MessageDialog.getLastMessage());
    // After the dialog the transaction is rolled back, which leaves no child and no graphic in the
    // container.
    assertTrue(children().isEmpty());
    assertTrue(gContainer.getObjects().isEmpty());
  }
}
