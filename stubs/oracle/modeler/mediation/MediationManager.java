// Stand-in for the host's modeler: takes the mediation events posted to a diagram, in order, and
// keeps an interest map per event kind.
package oracle.modeler.mediation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediationManager {

  public static final MediationEventKind SEMANTIC_CREATE = new MediationEventKind("SEMANTIC_CREATE");
  public static final MediationEventKind SEMANTIC_DELETE = new MediationEventKind("SEMANTIC_DELETE");
  public static final MediationEventKind SEMANTIC_ER_CHANGE = new MediationEventKind("SEMANTIC_ER_CHANGE");
  public static final MediationEventKind SEMANTIC_DESC_CHANGE = new MediationEventKind("SEMANTIC_DESC_CHANGE");
  public static final MediationEventKind SEMANTIC_UPDATE = new MediationEventKind("SEMANTIC_UPDATE");

  private final List<SimpleMediationEvent> _posted = new ArrayList<SimpleMediationEvent>();
  private final Map<MediationEventKind, InterestMap> _interestMaps = new HashMap<MediationEventKind, InterestMap>();

  public void postMediationEvents(SimpleMediationEvent[] events) {
    _posted.addAll(Arrays.asList(events));
  }

  /** The events posted so far, in order. */
  public List<SimpleMediationEvent> getPostedEvents() {
    return _posted;
  }

  public InterestMap getInterestMap(MediationEventKind kind) {
    return _interestMaps.computeIfAbsent(kind, k -> new InterestMap());
  }
}
