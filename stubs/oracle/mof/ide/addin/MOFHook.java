// Stand-in for the host's MOF integration: the hook the IDE installs, with the metamodels and
// the facilities of the projects.
package oracle.mof.ide.addin;

import oracle.mof.cmof.MetaModelManager;
import oracle.mof.ide.edit.dialoginvocation.DialogInvoker;

public class MOFHook {

  private static MOFHook _hook;

  private final MetaModelManager _metaModelManager;
  private final FacilityManager _facilityManager;

  public MOFHook(MetaModelManager metaModelManager) {
    _metaModelManager = metaModelManager;
    _facilityManager = new FacilityManager(metaModelManager);
    metaModelManager.putExtension(DialogInvoker.class, new DialogInvoker());
  }

  public static MOFHook getHook() {
    return _hook;
  }

  public static void setHook(MOFHook hook) {
    _hook = hook;
  }

  public MetaModelManager getMetaModelManager() {
    return _metaModelManager;
  }

  public FacilityManager getFacilityManager() {
    return _facilityManager;
  }
}
