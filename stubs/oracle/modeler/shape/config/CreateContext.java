// Stand-in for the host's modeler: the creation of a shape of a config. The new graphic stands
// in its parent until the creation is aborted.
package oracle.modeler.shape.config;

import ilog.views.IlvGraphic;
import ilog.views.IlvManager;
import ilog.views.IlvManagerView;

import oracle.ide.Context;
import oracle.modeler.config.ModelerConfig;
import oracle.modeler.config.ModelerContext;

public class CreateContext {

  private final ModelerContext _context;
  private final IlvManagerView _view;
  private final IlvManager _parent;
  private final IlvGraphic _graphic;

  public CreateContext(ModelerConfig config, ModelerContext context, IlvManagerView view, IlvManager parent,
                       IlvGraphic graphic) {
    _context = context;
    _view = view;
    _parent = parent;
    _graphic = graphic;
    parent.addObject(graphic);
    ModelerConfig.setConfig(graphic, config);
  }

  public IlvGraphic getGraphic() {
    return _graphic;
  }

  public IlvGraphic getParentGraphic() {
    return _parent;
  }

  public ModelerContext getModelerContext() {
    return _context;
  }

  public Context getIdeContext() {
    return _context.getIdeContext();
  }

  public IlvManagerView getView() {
    return _view;
  }

  public void abort() {
    _parent.removeObject(_graphic);
  }
}
