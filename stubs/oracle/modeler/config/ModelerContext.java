// Stand-in for the host's modeler: the context of one diagram, with the IDE context, the
// diagram's top manager and the extensions, found from any graphic of the diagram.
package oracle.modeler.config;

import ilog.views.IlvGraphic;
import ilog.views.IlvManager;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import oracle.diagram.core.context.DiagramContext;
import oracle.ide.Context;
import oracle.modeler.dif.ModelerGraphicBridge;
import oracle.modeler.mediation.MediationManager;
import oracle.modeler.ref.ElementReferenceManager;

public class ModelerContext extends DiagramContext {

  private static final Map<IlvManager, ModelerContext> CONTEXTS = new WeakHashMap<IlvManager, ModelerContext>();

  private final Context _ideContext;
  private final Map<Class<?>, Object> _extensions = new HashMap<Class<?>, Object>();

  public ModelerContext(Context ideContext, IlvManager topManager) {
    _ideContext = ideContext;
    putExtension(IlvManager.class, topManager);
    putExtension(MediationManager.class, new MediationManager());
    putExtension(ElementReferenceManager.class, new ElementReferenceManager());
    putExtension(ModelerGraphicBridge.class, new ModelerGraphicBridge(this));
    CONTEXTS.put(topManager, this);
  }

  public Context getIdeContext() {
    return _ideContext;
  }

  public Object getExtension(Class<?> type) {
    return _extensions.get(type);
  }

  public void putExtension(Class<?> type, Object extension) {
    if (extension == null)
      _extensions.remove(type);
    else
      _extensions.put(type, extension);
  }

  public static ModelerContext getContext(IlvGraphic graphic) {
    IlvGraphic top = graphic;
    while (top.getGraphicBag() != null)
      top = (IlvGraphic)top.getGraphicBag();
    return CONTEXTS.get(top);
  }

  public static ModelerContext getContext(DiagramContext context) {
    return (ModelerContext)context;
  }
}
