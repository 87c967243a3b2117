// Stand-in for the host's MOF integration: a navigator node standing for root objects, by UUID.
package oracle.mof.ide.addin;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.model.Project;
import oracle.mof.model.Facility;
import oracle.mof.model.FacilityObject;

public class MOFNode {

  private final URI[] _roots;

  public MOFNode(URI... roots) {
    _roots = roots;
  }

  /** The node's root objects found in the project's facility. */
  public FacilityObject[] getRootFacilityObjects(Project project) {
    Facility facility = MOFHook.getHook().getFacilityManager().getFacility(project);
    List<FacilityObject> found = new ArrayList<FacilityObject>();
    for (URI root : _roots) {
      FacilityObject fo = facility.findObject(root, true);
      if (fo != null)
        found.add(fo);
    }
    return found.toArray(new FacilityObject[found.size()]);
  }
}
