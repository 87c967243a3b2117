// Stand-in for the host's diagram framework: a drop on a diagram, at a location in the
// coordinates of the view's manager.
package oracle.diagram.framework.dragdrop.event;

import ilog.views.IlvGrapher;
import ilog.views.IlvGraphic;
import ilog.views.IlvManagerView;
import ilog.views.IlvPoint;

import java.awt.datatransfer.Transferable;

import oracle.diagram.core.context.DiagramContext;

public class DiagramDropTargetDropEvent {

  private final IlvManagerView _view;
  private final DiagramContext _diagramContext;
  private final IlvPoint _location;
  private final Transferable _transferable;

  public DiagramDropTargetDropEvent(IlvManagerView view, DiagramContext diagramContext, IlvPoint location,
                                    Transferable transferable) {
    _view = view;
    _diagramContext = diagramContext;
    _location = location;
    _transferable = transferable;
  }

  public IlvManagerView getView() {
    return _view;
  }

  public DiagramContext getDiagramContext() {
    return _diagramContext;
  }

  public IlvPoint getLocation(IlvPoint p) {
    p.setLocation(_location);
    return p;
  }

  public Transferable getTransferable() {
    return _transferable;
  }

  /** The graphic under the drop location, the innermost one with traverse. */
  public IlvGraphic getObjectHit(boolean traverse) {
    IlvPoint p = getLocation(new IlvPoint());
    _view.getTransformer().apply(p);
    return ((IlvGrapher)_view.getManager()).getObject(p, _view, traverse);
  }
}
