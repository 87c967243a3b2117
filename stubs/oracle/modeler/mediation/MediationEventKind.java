// Stand-in for the host's modeler: a kind of mediation event.
package oracle.modeler.mediation;

public class MediationEventKind {

  private final String _name;

  public MediationEventKind(String name) {
    _name = name;
  }

  @Override
  public String toString() {
    return _name;
  }
}
