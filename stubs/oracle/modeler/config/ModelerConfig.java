// Stand-in for the host's modeler: a configuration holding extensions by type. initConfig runs
// once, on first use. A shape config falls back on its component's extensions.
package oracle.modeler.config;

import ilog.views.IlvGraphic;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class ModelerConfig {

  private static final Map<IlvGraphic, ModelerConfig> CONFIGS = new WeakHashMap<IlvGraphic, ModelerConfig>();

  private final Map<Class<?>, Object> _extensions = new HashMap<Class<?>, Object>();
  private ModelerComponent _component;
  private boolean _initialized;

  protected void initConfig() {
  }

  private void init() {
    if (!_initialized) {
      _initialized = true;
      initConfig();
    }
  }

  public Object getExtension(Class<?> type) {
    init();
    Object extension = _extensions.get(type);
    return (extension == null && _component != null) ? _component.getExtension(type) : extension;
  }

  public void putExtension(Class<?> type, Object extension) {
    init();
    _extensions.put(type, extension);
  }

  boolean carries(Object extension) {
    init();
    return _extensions.containsValue(extension);
  }

  public void setComponent(ModelerComponent component) {
    _component = component;
  }

  public static ModelerConfig getConfig(IlvGraphic graphic) {
    return CONFIGS.get(graphic);
  }

  public static void setConfig(IlvGraphic graphic, ModelerConfig config) {
    CONFIGS.put(graphic, config);
  }
}
