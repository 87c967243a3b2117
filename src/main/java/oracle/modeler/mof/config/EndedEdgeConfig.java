/*
 * Configures an edge element whose two ends are reached through intermediate end objects: the edge
 * links to end objects of types E1 and E2, and those end objects link to the elements A and B.
 * findE1E2Usages gathers the end objects, the end finder follows them to the end elements and
 * turns those into references, and reconnectEdge rewires the first or last end object when a
 * diagram end is moved. The semantic model and structure data creators receive the same type and
 * association constants.
 */
package oracle.modeler.mof.config;

import java.util.ArrayList;
import java.util.List;

import oracle.diagram.core.context.DiagramContext;
import oracle.modeler.config.ModelerContext;
import oracle.modeler.dif.EndFinder;
import oracle.modeler.explorer.StructureDataCreator;
import oracle.modeler.mof.config.creator.EndedEdgeSemanticModelCreator;
import oracle.modeler.mof.config.structure.EndedEdgeStructureDataCreator;
import oracle.modeler.ref.ElementReference;
import oracle.modeler.ref.ElementReferenceFactory;
import oracle.modeler.shape.config.SemanticModelCreator;
import oracle.mof.cmof.ClassConstant;
import oracle.mof.cmof.DynamicClass;
import oracle.mof.cmof.PropertyConstant;
import oracle.mof.metamodel.MOFObject;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.Transaction;
import oracle.mof.model.TransactionObject;

public abstract class EndedEdgeConfig extends AbstractFacilityObjectEdgeConfig {

  /**
   * Each end object's type decides which association leads on to its end element: E1 objects use
   * E1toA, and any other object uses E2toB.
   */
  private final ClassConstant _typeE1;
  private final ClassConstant _typeE2;
  private final PropertyConstant _assocEEtoE1;
  private final PropertyConstant _assocE1toA;
  private final PropertyConstant _assocEEtoE2;
  private final PropertyConstant _assocE2toB;

  protected EndedEdgeConfig(Object aDescriminator,
                            Object bDescriminator,
                            ClassConstant typeEE,
                            ClassConstant typeE1,
                            ClassConstant typeE2,
                            PropertyConstant assocEEtoE1,
                            PropertyConstant assocE1toA,
                            PropertyConstant assocEEtoE2,
                            PropertyConstant assocE2toB) {
    super(typeEE, aDescriminator, bDescriminator);
    _typeE1 = typeE1;
    _typeE2 = typeE2;
    _assocE1toA = assocE1toA;
    _assocEEtoE1 = assocEEtoE1;
    _assocEEtoE2 = assocEEtoE2;
    _assocE2toB = assocE2toB;
  }

  /**
   * If EEtoE1 holds nothing, null is returned at once; a list value contributes all its items and
   * a single value contributes one. EEtoE2 is read only when it is a different association, so
   * shared end objects are not counted twice. Null is returned unless at least two end objects are
   * found; for example, one shared association holding a two-item list gives an array of two,
   * while a single-valued one gives null.
   */
  protected FacilityObject[] findE1E2Usages(FacilityObject edgeFo) {
    List<FacilityObject> e1E2Usages = new ArrayList<FacilityObject>();
    Object result = edgeFo.get(_assocEEtoE1);
    if (result instanceof List<?>)
      e1E2Usages.addAll((List<FacilityObject>)result);
    else if (result == null)
      return null;
    else
      e1E2Usages.add((FacilityObject)result);
    if (!_assocEEtoE1.equals(_assocEEtoE2)) {
      result = edgeFo.get(_assocEEtoE2);
      if (result instanceof List<?>)
        e1E2Usages.addAll((List<FacilityObject>)result);
      else if (result != null)
        e1E2Usages.add((FacilityObject)result);
    }
    if (e1E2Usages.size() > 1) {
      return e1E2Usages.toArray(new FacilityObject[e1E2Usages.size()]);
    }
    return null;
  }

  protected EndFinder createEndFinder() {
    return new EndFinder() {
      // A missing end element, or a reference the factory cannot build, makes the whole result
      // null, and so does having fewer than two references.
      public ElementReference[] findEnds(ModelerContext context, ElementReference ref) {
        FacilityObject edgeFo = (FacilityObject)ref.get(context.getIdeContext());
        if (edgeFo != null) {
          List<FacilityObject> ends = new ArrayList<FacilityObject>();
          FacilityObject[] usages = findE1E2Usages(edgeFo);
          if (usages != null) {
            for (FacilityObject usage : usages) {
              FacilityObject end;
              if (((DynamicClass)usage.get(MOFObject.META_CLASS)).isTypeOf(_typeE1))
                end = (FacilityObject)usage.get(_assocE1toA);
              else
                end = (FacilityObject)usage.get(_assocE2toB);
              if (end == null)
                return null;
              ends.add(end);
            }
            ElementReferenceFactory erf = (ElementReferenceFactory)context
              .getExtension(ElementReferenceFactory.class);
            ArrayList<ElementReference> endRefs = new ArrayList<ElementReference>(ends.size());
            for (FacilityObject fo : ends) {
              ElementReference endRef = erf.createFromElement(fo);
              if (endRef != null)
                endRefs.add(endRef);
              else
                return null;
            }
            if (endRefs.size() > 1) {
              return endRefs.toArray(new ElementReference[endRefs.size()]);
            }
          }
        }
        return null;
      }
    };
  }

  @Override
  protected void reconnectEdge(DiagramContext diagramContext,
                               Transaction t, TransactionObject edge, TransactionObject target,
                               boolean isSrc) throws Exception {
    // Needs findE1E2Usages to find at least two end objects. The source end updates the first end
    // object through E1toA and the destination end updates the last through E2toB; with usages
    // [u1, u2], moving the source sets u1's E1toA to the new target.
    FacilityObject[] usages = findE1E2Usages(edge);
    TransactionObject updateFo = (TransactionObject)(isSrc ? usages[0] : usages[usages.length - 1]);
    PropertyConstant updateAssoc = isSrc ? _assocE1toA : _assocE2toB;
    updateFo.set(updateAssoc, target);
  }

  protected SemanticModelCreator createSemanticModelCreator() {
    return new EndedEdgeSemanticModelCreator(this, getMOFType(),
                                             _typeE1, _typeE2,
                                             _assocE1toA, _assocEEtoE1, _assocEEtoE2, _assocE2toB);
  }

  protected final ClassConstant getTypeE1() {
    return _typeE1;
  }

  protected final ClassConstant getTypeE2() {
    return _typeE2;
  }

  protected final PropertyConstant getAssocE1toA() {
    return _assocE1toA;
  }

  protected final PropertyConstant getAssocEEtoE1() {
    return _assocEEtoE1;
  }

  protected final PropertyConstant getAssocE2toB() {
    return _assocE2toB;
  }

  protected final PropertyConstant getAssocEEtoE2() {
    return _assocEEtoE2;
  }

  protected StructureDataCreator createStructureDataCreator() {
    // Structure data is built from the same four associations that lead from the edge to its ends.
    return new EndedEdgeStructureDataCreator(_assocE1toA, _assocEEtoE1, _assocEEtoE2, _assocE2toB);
  }

}
