// Stand-in for the host's MOF repository: the kinds of instance events.
package oracle.mof.model;

public enum InstanceEventKind {
  CREATE, DELETE
}
