// Stand-in for the host's modeler: adds and finds the graphics of elements on a diagram.
package oracle.modeler.dif;

import ilog.views.IlvGraphic;
import ilog.views.IlvManager;
import ilog.views.IlvPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.modeler.config.ModelerContext;
import oracle.modeler.ref.ElementReference;
import oracle.modeler.ref.ElementReferenceManager;

public class ModelerGraphicBridge {

  private final ModelerContext _context;
  private final List<ElementReference> _verified = new ArrayList<ElementReference>();

  public ModelerGraphicBridge(ModelerContext context) {
    _context = context;
  }

  /** Adds a node at the point, in the container's coordinates, for each element it doesn't show. */
  public void addNodes(IlvGraphic container, IlvPoint at, ElementReference[] refs) {
    IlvManager manager = (IlvManager)container;
    ElementReferenceManager erm = (ElementReferenceManager)_context.getExtension(ElementReferenceManager.class);
    for (ElementReference ref : refs) {
      if (findGraphics(manager, new ElementReference[]{ref}).isEmpty()) {
        IlvGraphic node = new IlvGraphic(at.x, at.y, 0, 0);
        manager.addObject(node);
        erm.setElementReference(ref, node);
      }
    }
  }

  /** The graphics of the manager bound to one of the references. */
  public Set<IlvGraphic> findGraphics(IlvManager manager, ElementReference[] refs) {
    Set<IlvGraphic> graphics = new HashSet<IlvGraphic>();
    List<ElementReference> wanted = Arrays.asList(refs);
    for (IlvGraphic g : manager.getObjects()) {
      if (wanted.contains(ElementReferenceManager.getElementReference(g)))
        graphics.add(g);
    }
    return graphics;
  }

  public void verifyConnections(ElementReference[] refs) {
    _verified.addAll(Arrays.asList(refs));
  }

  /** The references whose connections were asked to be verified. */
  public List<ElementReference> getVerified() {
    return _verified;
  }
}
