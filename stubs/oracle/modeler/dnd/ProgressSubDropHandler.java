// Stand-in for the host's modeler: a drop handler that drops its objects one by one, with
// progress, then finishes.
package oracle.modeler.dnd;

import oracle.diagram.framework.dragdrop.event.DiagramDropTargetDropEvent;

public interface ProgressSubDropHandler {

  enum Status {
    COMPLETED, ERROR
  }

  Object init(DiagramDropTargetDropEvent ddtde, Object[] objects);

  void dropObject(DiagramDropTargetDropEvent ddtde, Object object, Object arg) throws Exception;

  boolean canUpdateProgress(DiagramDropTargetDropEvent ddtde, Object object, int numDroppedSoFar, int total, Object arg);

  String getProgressText(DiagramDropTargetDropEvent ddtde, Object object, Object arg);

  String getStepText(DiagramDropTargetDropEvent ddtde, Object object, Object arg);

  void finish(DiagramDropTargetDropEvent ddtde, Object[] objects, Object arg, Status status);
}
