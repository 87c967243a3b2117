package oracle.modeler.mof.config;

import oracle.diagram.core.context.DiagramContext;
import oracle.modeler.config.ModelerContext;
import oracle.modeler.dif.EndFinder;
import oracle.modeler.explorer.StructureDataCreator;
import oracle.modeler.mof.config.creator.SimpleRelationshipEdgeSemanticModelCreator;
import oracle.modeler.mof.config.structure.SimpleRelationshipEdgeStructureDataCreator;
import oracle.modeler.ref.ElementReference;
import oracle.modeler.ref.ElementReferenceFactory;
import oracle.modeler.shape.config.SemanticModelCreator;
import oracle.mof.cmof.ClassConstant;
import oracle.mof.cmof.PropertyConstant;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.Transaction;
import oracle.mof.model.TransactionObject;

/**
 * Configuration for edges between two facility objects which represent
 * simple relationships.
 *
 */
public abstract class SimpleRelationshipEdgeConfig extends AbstractFacilityObjectEdgeConfig {
    /**
     * Both ends are single-valued properties of the edge, unlike the list variant.
     */
    private final PropertyConstant _rToA;
    private final PropertyConstant _rToB;

    /**
     * Constructs a new relationship edge configuration.
     *
     * @param edgeType     Edge type.
     * @param aDescriminator  Reference model node discriminator to determine references to objects of the <tt>A</tt> class.
     * @param rToA         Meta model relationship from the edge to class A.
     * @param bDescriminator  Reference model node discriminator to determine references to objects of the <tt>B</tt> class.
     * @param rToB         Meta model relationship from the edge to class B.
     */
    protected SimpleRelationshipEdgeConfig(ClassConstant edgeType,
                                           Object aDescriminator,
                                           PropertyConstant rToA,
                                           Object bDescriminator,
                                           PropertyConstant rToB) {
        super(edgeType, aDescriminator, bDescriminator);
        _rToA  = rToA;
        _rToB = rToB;
    }

    /**
     * Each property value is cast straight to FacilityObject, so both properties must be
     * single-valued object references.
     */
    protected EndFinder createEndFinder() {
        return new EndFinder() {
            public ElementReference[] findEnds(ModelerContext context,
                                               ElementReference ref) {
                FacilityObject fo = (FacilityObject) ref.get(context.getIdeContext());
                if (fo != null) {
                    FacilityObject srcFo =
                        (FacilityObject) fo.get(getRtoA());
                    FacilityObject dstFo =
                        (FacilityObject) fo.get(getRtoB());
                    // If either end is unset, the result is null and the edge has no ends.
                    if (srcFo != null && dstFo != null) {
                        ElementReferenceFactory erf =
                            (ElementReferenceFactory) context.getExtension(ElementReferenceFactory.class);
                        return new ElementReference[] { erf.createFromElement(srcFo), erf.createFromElement(dstFo) };
                    }
                }
                return null;
            }
        };
    }

    protected SemanticModelCreator createSemanticModelCreator() {
        return new SimpleRelationshipEdgeSemanticModelCreator(this,
                                                              getMOFType(),
                                                              getRtoA(),
                                                              getRtoB());
    }

    /**
     * These getters are final, so the end finder, creator, reconnect and structure data always use
     * the constructor's properties.
     */
    protected final PropertyConstant getRtoA() {
        return _rToA;
    }

    protected final PropertyConstant getRtoB() {
        return _rToB;
    }

    /**
     * Setting the value replaces the previous end. If isA is true, the A end is replaced;
     * otherwise the B end is.
     */
    protected void reconnectEdge(DiagramContext diagramContext, Transaction t,
                                 TransactionObject edge,
                                 TransactionObject target,
                                 boolean isA) throws Exception {
        edge.set(isA ? getRtoA() : getRtoB(), target);
    }

    protected StructureDataCreator createStructureDataCreator() {
        return new SimpleRelationshipEdgeStructureDataCreator(getRtoA(), getRtoB());
    }
}
