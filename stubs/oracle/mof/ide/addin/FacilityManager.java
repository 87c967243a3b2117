// Stand-in for the host's MOF integration: one facility per project.
package oracle.mof.ide.addin;

import java.util.HashMap;
import java.util.Map;

import oracle.ide.model.Project;
import oracle.mof.cmof.MetaModelManager;
import oracle.mof.model.Facility;

public class FacilityManager {

  private final MetaModelManager _manager;
  private final Map<Project, Facility> _facilities = new HashMap<Project, Facility>();

  FacilityManager(MetaModelManager manager) {
    _manager = manager;
  }

  public Facility getFacility(Project project) {
    return _facilities.computeIfAbsent(project, p -> new Facility(_manager));
  }
}
