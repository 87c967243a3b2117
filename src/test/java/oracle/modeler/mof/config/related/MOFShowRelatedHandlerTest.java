/*
 * Checks that the show-related handler of a node config adds graphics for the objects that the
 * selected objects reach, and returns only those new graphics. The anonymous config gives the
 * handler two paths: the children property, and links followed from source to target. select()
 * shows an object, attaches the config and puts the graphic in the main selection of the shared
 * grouper. Each test commits objects through TestHost, selects some of them, calls showRelated at
 * a drop point and then checks the returned graphics and the grapher's object count.
 */
package oracle.modeler.mof.config.related;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ilog.views.IlvGraphic;
import ilog.views.IlvPoint;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import oracle.modeler.config.GraphicGrouper;
import oracle.modeler.config.ModelerConfig;
import oracle.modeler.controller.ShowRelatedHandler;
import oracle.modeler.dif.ModelerGraphicBridge;
import oracle.modeler.mof.TestHost;
import oracle.modeler.mof.config.AbstractFacilityObjectNodeConfig;
import oracle.modeler.ref.ElementReference;
import oracle.modeler.ref.ElementReferenceFactory;
import oracle.modeler.ref.ElementReferenceManager;
import oracle.mof.cmof.PropertyConstant;
import oracle.mof.model.FacilityObject;

import org.junit.Test;

public class MOFShowRelatedHandlerTest {

  /**
   * installed() is called here, so the config, handler and grouper built below run against a host
   * that is already set up.
   */
  private final TestHost host = new TestHost().installed();
  private final AbstractFacilityObjectNodeConfig config = new AbstractFacilityObjectNodeConfig(host.node) {
    @Override
    protected ShowRelatedHandler createShowRelatedHandler() {
      return new MOFShowRelatedHandler() {
        @Override
        protected void addRelated(ElementReferenceFactory erf, Collection<ElementReference> related, FacilityObject fo) {
          // the children, and the targets of the links whose source fo is, through source's opposite
          addRelated(erf, related, fo, (PropertyConstant)host.children);
          addRelated(erf, related, fo, host.source, host.target);
        }
      };
    }
  };
  /**
   * The handler comes from the config's extensions, so the test runs the handler that
   * createShowRelatedHandler builds above.
   */
  private final ShowRelatedHandler handler = (ShowRelatedHandler)config.getExtension(ShowRelatedHandler.class);
  private final GraphicGrouper grouper = new GraphicGrouper(host.context);

  /**
   * The 10x10 graphic sits at the origin, and its position does not matter here; the config has to
   * be attached before showRelated runs, because the handler reads which paths to follow from it.
   */
  private IlvGraphic select(FacilityObject fo) {
    IlvGraphic g = host.show(fo, host.grapher, new IlvGraphic(0, 0, 10, 10));
    ModelerConfig.setConfig(g, config);
    grouper.add(GraphicGrouper.GroupType.MAIN_SELECTION, g);
    return g;
  }

  @Test
  public void addsTheReachedObjectsAndReturnsTheirNewGraphics() throws Exception {
    FacilityObject x = host.commit(host.node, host.name, "X");
    FacilityObject y = host.commit(host.node, host.name, "Y");
    FacilityObject b = host.commit(host.node, host.name, "B");
    FacilityObject a = host.commit(host.node, host.name, "A", host.children, x, host.children, y);
    host.commit(host.link, host.source, a, host.target, b);
    // A reaches X and Y as children and B through the link, while X reaches nothing.
    select(a);
    select(x);

    Set<IlvGraphic> shown = handler.showRelated(host.ideContext, grouper, new IlvPoint(200, 200));
    Set<ElementReference> refs = new HashSet<ElementReference>();
    for (IlvGraphic g : shown)
      refs.add(ElementReferenceManager.getElementReference(g));
    // X already has a graphic, so only Y and B come back, although A reaches all three.
    assertEquals(Set.of(host.ref(y), host.ref(b)), refs);
    // Two selected graphics plus two new ones gives four; the link itself gets no graphic.
    assertEquals(4, host.grapher.getObjects().size());
  }

  @Test
  public void nothingReachableChangesNothing() throws Exception {
    select(host.commit(host.node, host.name, "N"));
    assertTrue(handler.showRelated(host.ideContext, grouper, new IlvPoint(0, 0)).isEmpty());
    // Only N's own graphic is in the grapher.
    assertEquals(1, host.grapher.getObjects().size());
  }
}
