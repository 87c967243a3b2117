// Stand-in for the host's diagram framework: handles the drops of the objects it is interested in.
package oracle.diagram.framework.dragdrop.handler;

import oracle.diagram.framework.dragdrop.event.DiagramDropTargetDropEvent;
import oracle.ide.Context;
import oracle.ide.model.TechId;

public interface SubDropHandler {

  String getName();

  String getDescription();

  TechId[] getFilterTechIds();

  TechId[] getNewTechIds();

  SelectionPreference getSelectionPreference(Context context);

  boolean interested(Object object);

  void dropObjects(DiagramDropTargetDropEvent dtde, Object[] objects) throws Exception;
}
