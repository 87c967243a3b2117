package oracle.modeler.mof.dnd;

import ilog.views.IlvGraphic;
import ilog.views.IlvGraphicBag;
import ilog.views.IlvGraphicEnumeration;
import ilog.views.IlvManager;
import ilog.views.IlvPoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.diagram.core.interaction.CoreSelectInteractorMoveSelection;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.feedback.FeedbackManager;
import oracle.modeler.config.ModelerContext;
import oracle.modeler.dif.ModelerGraphicBridge;
import oracle.modeler.interactor.ContainerDropAcceptor;
import oracle.modeler.mof.util.ValidationUtil;
import oracle.modeler.ref.ElementReference;
import oracle.modeler.ref.ElementReferenceFactory;
import oracle.modeler.ref.ElementReferenceManager;
import oracle.modeler.shape.graphic.MultiplexGraphic;
import oracle.modeler.util.CoordUtil;
import oracle.mof.model.Facility;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.Transaction;
import oracle.mof.model.TransactionObject;
import oracle.mof.model.ValidationException;

/**
 * Utility class that extends default DnD behavior. It allows target container
 * to accept or reject following objects, based on accept()
 */
public abstract class AbstractFacilityObjectContainerDropAcceptor implements ContainerDropAcceptor {

  /**
   * Returns COPY for LINK and keeps MOVE when at least one dragged object passes accept().
   * Otherwise a COPY becomes MOVE unless the hit object is a MultiplexGraphic and some dragged
   * graphic lives in a different bag.
   */
  @Override
  public CoreSelectInteractorMoveSelection.MoveType validTarget(IlvGraphic hitObject, IlvGraphic hitSubObject, CoreSelectInteractorMoveSelection.MoveType moveType,
                                                                IlvGraphicEnumeration movingObjects, IlvGraphicEnumeration movingSubObjects) {
    List<IlvGraphic> movingGraphics = new ArrayList<>();
    Map<IlvGraphic, FacilityObject> filteredMap = getFilteredSet(hitObject, movingObjects, movingSubObjects, movingGraphics);
    if (filteredMap.size() > 0) {
      switch (moveType) {
        case LINK:
        case COPY:
          return CoreSelectInteractorMoveSelection.MoveType.COPY;
        case MOVE:
          return CoreSelectInteractorMoveSelection.MoveType.MOVE;
          default:
            return moveType;
      }
    }
    if (moveType == CoreSelectInteractorMoveSelection.MoveType.COPY) {
      for (IlvGraphic g : movingGraphics) {
        IlvGraphicBag bag = g.getGraphicBag();
        if (hitObject instanceof MultiplexGraphic) {
          IlvManager mgr = (IlvManager)hitObject;
          if (bag != mgr) {
            return CoreSelectInteractorMoveSelection.MoveType.COPY;
          }
        }
      }
      return CoreSelectInteractorMoveSelection.MoveType.MOVE;
    }
    return moveType;
  }

  @Override
  public void moveComplete(IlvPoint srcPoint,
                           IlvPoint dropPoint,
                           IlvGraphic hitObject, IlvGraphic hitSubObject,
                           CoreSelectInteractorMoveSelection.MoveType moveType, IlvGraphicEnumeration movingObjects,
                           IlvGraphicEnumeration movingSubObjects) {

    if (moveType == CoreSelectInteractorMoveSelection.MoveType.SIMPLE_MOVE) {
      // Don't need to create link/nodes - they are just being moved
      return;
    }

    // Filtering is done before the transaction starts. If nothing is accepted, the loop below is
    // skipped, but an empty transaction is still started and committed.
    Map<IlvGraphic, FacilityObject> filteredMap = getFilteredSet(hitObject, movingObjects, movingSubObjects, new ArrayList<>());
    ModelerContext modelerContext = ModelerContext.getContext(hitObject);
    Context ideContext = modelerContext.getIdeContext();
    Facility facility = (Facility)modelerContext.getExtension(Facility.class);
    // The target's domain object is resolved outside the transaction and re-obtained through it
    // below, so the children are attached to the transaction's view of it.
    FacilityObject targetFo = (FacilityObject)ElementReferenceManager.getElementReference(hitObject).get(ideContext);
    ModelerGraphicBridge bridge = (ModelerGraphicBridge)modelerContext.getExtension(ModelerGraphicBridge.class);
    Transaction transaction = null;

    try {
      // All moves and copies share one transaction, so a failure on any child rolls back the whole
      // drop.
      transaction = facility.startTransaction();
      TransactionObject targetObject = transaction.getTransactionObject(targetFo);

      ElementReferenceFactory erf = (ElementReferenceFactory)modelerContext.getExtension(ElementReferenceFactory.class);
      HashMap<ElementReference, IlvGraphic> refsToGraphics = new HashMap<>();
      for (Map.Entry<IlvGraphic, FacilityObject> entry : filteredMap.entrySet()) {
        IlvGraphic g = entry.getKey();

        TransactionObject nextChild = transaction.getTransactionObject(entry.getValue());

        if (moveType == CoreSelectInteractorMoveSelection.MoveType.MOVE) {
          // Move the resource object to a different container (Move from DnD)
          moveToContainer(nextChild, targetObject);
          // A moved element keeps its identity, so the dragged graphic's existing reference is
          // reused. A copy needs a fresh reference to the new element instead.
          refsToGraphics.put(ElementReferenceManager.getElementReference(g), g);
        } else {
          // Copy the resource object to another container
          TransactionObject copy = copyToContainer(nextChild, targetObject);

          refsToGraphics.put(erf.createFromElement(copy), g);

        }
      }

      // Nodes are added only after a successful commit. Any exception skips node creation and
      // leaves the diagram unchanged.
      transaction.commit();
      for (Map.Entry<ElementReference, IlvGraphic> entry : refsToGraphics.entrySet()) {
        // Each node's position is derived from its dragged graphic together with the drag start
        // point, the drop point and the target.
        IlvPoint position = CoordUtil.calcOffset(entry.getValue(), srcPoint, dropPoint, hitObject);

        //TODO: Fix this to be Model Space?
        bridge.addNodes(hitObject, position, new ElementReference[]{entry.getKey()});
      }
    } catch (ValidationException vex) {
      // Validation failures go to the user as a dialog rather than being reported as an internal
      // error.
      ValidationUtil.showValidationException(Ide.getMainWindow(), vex);
      transaction.rollback();
    } catch (Exception ex) {
      FeedbackManager.reportException(ex);
      // The transaction is null here when startTransaction itself threw.
      if (transaction != null) {
        transaction.rollback();
      }
    }
  }

  // Subclasses to provide an implementation of this.
  protected abstract void moveToContainer(TransactionObject source, TransactionObject target);

  // Subclasses to provide an implementation of this.
  protected abstract TransactionObject copyToContainer(FacilityObject source, TransactionObject target);


  // Subclasses to implement this method, accepting or rejecting the dropping FacilityObjects based on their type.
  protected abstract boolean accept(FacilityObject facilityObject);

  /**
   * Top-level and sub-objects are merged into one insertion-ordered map keyed by graphic, so a
   * graphic seen in both is kept once. The result holds only accepted objects and may be empty.
   * Every top-level graphic read is added to movingGraphics.
   */
  private Map<IlvGraphic, FacilityObject> getFilteredSet(IlvGraphic hitObject, IlvGraphicEnumeration movingObjects, IlvGraphicEnumeration movingSubObjects,
                                                         List<IlvGraphic> movingGraphics) {

    Context ideContext = ModelerContext.getContext(hitObject).getIdeContext();

    // First Combine Moving Objects and movingSubObjects.
    Map<IlvGraphic, FacilityObject> movingObjectFacilityObject = convertToFacilityObjects(ideContext, hitObject, movingObjects, new LinkedHashMap<>(), movingGraphics);
    convertToFacilityObjects(ideContext, hitObject, movingSubObjects, movingObjectFacilityObject, new ArrayList<>());

    // Now Run the filter
    return filter(movingObjectFacilityObject);
  }

  /**
   * This drains graphicEnum, so every graphic read is kept in graphics for later readers. Graphics
   * not backed by a FacilityObject are left out of the map.
   */
  private Map<IlvGraphic, FacilityObject>  convertToFacilityObjects(Context ideContext, IlvGraphic hitObject,
                                          IlvGraphicEnumeration graphicEnum, Map<IlvGraphic, FacilityObject> facilityObjectMap,
                                          List<IlvGraphic> graphics) {
    while (graphicEnum.hasMoreElements()) {
      IlvGraphic graphic = (IlvGraphic)graphicEnum.nextElement();
      graphics.add(graphic);
      // rule out subobjects
      if (graphic.getGraphicBag() == hitObject) {
        continue;
      }
      ElementReference elemRef = ElementReferenceManager.getElementReference(graphic);
      Object next = elemRef.get(ideContext);
      if (next instanceof FacilityObject) {
        facilityObjectMap.put(graphic, (FacilityObject)next);
      }
    }
    return facilityObjectMap;
  }

  private Map<IlvGraphic, FacilityObject> filter(Map<IlvGraphic, FacilityObject> unfilteredMap) {
    Map<IlvGraphic, FacilityObject> filteredMap = new LinkedHashMap<>();
    for (Map.Entry<IlvGraphic, FacilityObject> entry : unfilteredMap.entrySet()) {
      if (accept(entry.getValue())) {
        filteredMap.put(entry.getKey(), entry.getValue());
      }
    }
    return filteredMap;
  }

}
