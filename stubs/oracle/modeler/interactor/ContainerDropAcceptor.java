// Stand-in for the host's modeler: decides and completes the drag of graphics into a container.
package oracle.modeler.interactor;

import ilog.views.IlvGraphic;
import ilog.views.IlvGraphicEnumeration;
import ilog.views.IlvPoint;

import oracle.diagram.core.interaction.CoreSelectInteractorMoveSelection;

public interface ContainerDropAcceptor {

  CoreSelectInteractorMoveSelection.MoveType validTarget(IlvGraphic hitObject, IlvGraphic hitSubObject,
                                                         CoreSelectInteractorMoveSelection.MoveType moveType,
                                                         IlvGraphicEnumeration movingObjects,
                                                         IlvGraphicEnumeration movingSubObjects);

  void moveComplete(IlvPoint srcPoint, IlvPoint dropPoint, IlvGraphic hitObject, IlvGraphic hitSubObject,
                    CoreSelectInteractorMoveSelection.MoveType moveType, IlvGraphicEnumeration movingObjects,
                    IlvGraphicEnumeration movingSubObjects);
}
