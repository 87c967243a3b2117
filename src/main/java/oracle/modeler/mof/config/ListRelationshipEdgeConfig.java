/*
 * Maps a diagram edge onto a model object whose two ends are held in list-valued properties, one
 * leading to end A and one to end B. The end finder resolves an edge reference by taking the first
 * element of each list. The semantic model creator and the structure data creator are built from
 * the same two properties, so all three agree on which property is A and which is B. Reconnecting
 * an end replaces the whole list with the single new target.
 */
package oracle.modeler.mof.config;

import java.util.List;

import oracle.diagram.core.context.DiagramContext;
import oracle.modeler.config.ModelerContext;
import oracle.modeler.dif.EndFinder;
import oracle.modeler.explorer.StructureDataCreator;
import oracle.modeler.mof.config.creator.ListRelationshipEdgeSemanticModelCreator;
import oracle.modeler.mof.config.structure.ListRelationshipEdgeStructureDataCreator;
import oracle.modeler.ref.ElementReference;
import oracle.modeler.ref.ElementReferenceFactory;
import oracle.modeler.shape.config.SemanticModelCreator;
import oracle.mof.cmof.ClassConstant;
import oracle.mof.cmof.PropertyConstant;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.ListSet;
import oracle.mof.model.Transaction;
import oracle.mof.model.TransactionObject;

/**
 * Configuration for edges between two facility objects which represent list relationships.
 *
 */
public abstract class ListRelationshipEdgeConfig extends AbstractFacilityObjectEdgeConfig {
    /**
     * List property on the edge object that holds end A. Only its first element is treated as the
     * end when resolving.
     */
    private PropertyConstant<ListSet<? extends FacilityObject>,ListSet<TransactionObject>, ?> _rToA;
    private PropertyConstant<ListSet<? extends FacilityObject>,ListSet<TransactionObject>, ?> _rToB;

    /**
     * Constructs a new relationship edge configuration.
     *
     * @param edgeType     Edge type.
     * @param aDescriminator  Reference model node discriminator to determine references to objects of the <tt>A</tt> class.
     * @param rToA         Meta model relationship from the edge to class A.
     * @param bDescriminator  Reference model node discriminator to determine references to objects of the <tt>B</tt> class.
     * @param rToB         Meta model relationship from the edge to class B.
     */
    public ListRelationshipEdgeConfig(ClassConstant edgeType,
                                      Object aDescriminator,
                                      PropertyConstant<ListSet<? extends FacilityObject>,ListSet<TransactionObject>, ?> rToA,
                                      Object bDescriminator,
                                      PropertyConstant<ListSet<? extends FacilityObject>,ListSet<TransactionObject>, ?> rToB) {
        super(edgeType, aDescriminator, bDescriminator);
        _rToA = rToA;
        _rToB = rToB;
    }

    /**
     * The property values come back untyped and are cast to lists, which is an unchecked
     * conversion.
     */
    @SuppressWarnings("unchecked")
    protected EndFinder createEndFinder() {
        return new EndFinder() {
            public ElementReference[] findEnds(ModelerContext context, ElementReference ref) {
                FacilityObject fo = (FacilityObject) ref.get(context.getIdeContext());
                if (fo != null) {
                    List<? extends FacilityObject> srcList = (List<? extends FacilityObject>) fo.get(_rToA);
                    List<? extends FacilityObject> dstList = (List<? extends FacilityObject>) fo.get(_rToB);
                    // An empty list on either side means that end cannot be resolved. Returning
                    // here avoids get(0) throwing an IndexOutOfBoundsException.
                    if (srcList.isEmpty() || dstList.isEmpty()) {
                        // return null, if some ref does not exist
                        return null;
                    }
                    // Only the first entry counts, so for a list [x, y] the source end is x.
                    FacilityObject srcFo = srcList.get(0);
                    FacilityObject dstFo = dstList.get(0);
                    if (srcFo != null && dstFo != null) {
                        // References are built by the factory extension of the modeler context.
                        // MOFComponent registers that factory's creators per meta model.
                        ElementReferenceFactory erf =
                            (ElementReferenceFactory) context.getExtension(ElementReferenceFactory.class);
                        return new ElementReference[] { erf.createFromElement(srcFo), erf.createFromElement(dstFo) };
                    }
                }
                // Also reached when the reference resolves to no object, or when a first list
                // entry is null.
                return null;
            }
        };
    }

    protected SemanticModelCreator createSemanticModelCreator() {
        return new ListRelationshipEdgeSemanticModelCreator(this, getMOFType(), _rToA, _rToB);
    }

    protected StructureDataCreator createStructureDataCreator() {
        return new ListRelationshipEdgeStructureDataCreator(_rToA, _rToB);
    }

    protected PropertyConstant<ListSet<? extends FacilityObject>,ListSet<TransactionObject>, ?> getRtoA() {
        return _rToA;
    }

    protected PropertyConstant<ListSet<? extends FacilityObject>,ListSet<TransactionObject>, ?> getRtoB() {
        return _rToB;
    }

    protected void reconnectEdge(DiagramContext diagramContext, Transaction t, TransactionObject edge,
                                 TransactionObject target, boolean isA) {
        @SuppressWarnings("unchecked")
        List<TransactionObject> targetList = (List<TransactionObject>) edge.get(isA ? _rToA : _rToB);
        // Clearing before adding leaves exactly one element. For example, [old1, old2] becomes
        // [target], so findEnds then returns the new target.
        targetList.clear();
        targetList.add(target);
    }
}
