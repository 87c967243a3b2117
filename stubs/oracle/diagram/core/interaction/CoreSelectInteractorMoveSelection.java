// Stand-in for the host's diagram framework: moving a selection by dragging.
package oracle.diagram.core.interaction;

public class CoreSelectInteractorMoveSelection {

  public enum MoveType {
    SIMPLE_MOVE, MOVE, COPY, LINK
  }
}
