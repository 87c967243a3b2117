// Stand-in for the host's diagram framework: what is selected after a drop.
package oracle.diagram.framework.dragdrop.handler;

public enum SelectionPreference {
  NONE
}
