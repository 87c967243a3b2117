// Stand-in for the host's diagram framework: what an in-place edit works on, the manager, the
// main graphic, the edited graphic, and properties by key.
package oracle.diagram.framework.interaction;

import ilog.views.IlvGraphic;
import ilog.views.IlvManager;

import java.util.HashMap;
import java.util.Map;

public class InPlaceEditContext {

  private final IlvManager _manager;
  private final IlvGraphic _mainObject;
  private final IlvGraphic _editGraphic;
  private final Map<Object, Object> _properties = new HashMap<Object, Object>();

  public InPlaceEditContext(IlvManager manager, IlvGraphic mainObject, IlvGraphic editGraphic) {
    _manager = manager;
    _mainObject = mainObject;
    _editGraphic = editGraphic;
  }

  public IlvManager getManager() {
    return _manager;
  }

  public IlvGraphic getMainObject() {
    return _mainObject;
  }

  public IlvGraphic getEditGraphic() {
    return _editGraphic;
  }

  public Object getProperty(Object key) {
    return _properties.get(key);
  }

  public void setProperty(Object key, Object value) {
    _properties.put(key, value);
  }
}
