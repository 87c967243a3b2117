// Stand-in for the host's modeler: which elements a registration handle is interested in.
package oracle.modeler.mediation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.modeler.ref.ElementReference;

public class InterestMap {

  private final List<List<Object>> _interests = new ArrayList<List<Object>>();

  public void registerInterest(Object handle, ElementReference ref, ElementReference target) {
    _interests.add(Arrays.asList(handle, ref, target));
  }

  /** Each registered interest as (handle, reference, target). */
  public List<List<Object>> getInterests() {
    return _interests;
  }
}
