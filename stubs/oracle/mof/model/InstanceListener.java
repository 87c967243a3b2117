// Stand-in for the host's MOF repository: a listener to created and deleted objects.
package oracle.mof.model;

public interface InstanceListener {

  void create(InstanceEvent event);

  void delete(InstanceEvent event);
}
