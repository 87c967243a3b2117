// Stand-in for the host's MOF repository: an object created in or deleted from a facility.
package oracle.mof.model;

public class InstanceEvent extends ModelEvent {

  private final InstanceEventKind _kind;

  public InstanceEvent(FacilityObject source, InstanceEventKind kind) {
    super(source);
    _kind = kind;
  }

  public InstanceEventKind getKind() {
    return _kind;
  }
}
