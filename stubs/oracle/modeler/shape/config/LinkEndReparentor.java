// Stand-in for the host's modeler: reconnects an end of a link to another graphic.
package oracle.modeler.shape.config;

import ilog.views.IlvGraphic;
import ilog.views.IlvLinkImage;

import oracle.diagram.core.context.DiagramContext;
import oracle.ide.Context;
import oracle.modeler.config.ModelerContext;

public interface LinkEndReparentor {

  boolean canReparentLinkEnd(IlvLinkImage target);

  boolean reparentLinkEnd(IlvLinkImage target, boolean isSrc, EdgeContext edgeContext);

  boolean supportsReparentLinkUndo();

  /** The graphics a link runs between once an end is moved. */
  class EdgeContext {

    private final ModelerContext _context;
    private final IlvGraphic _source;
    private final IlvGraphic _destination;

    public EdgeContext(ModelerContext context, IlvGraphic source, IlvGraphic destination) {
      _context = context;
      _source = source;
      _destination = destination;
    }

    public IlvGraphic getSourceGraphic() {
      return _source;
    }

    public IlvGraphic getDestinationGraphic() {
      return _destination;
    }

    public Context getIdeContext() {
      return _context.getIdeContext();
    }

    public DiagramContext getDiagramContext() {
      return _context;
    }
  }
}
