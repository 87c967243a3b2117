package oracle.modeler.mof.config.creator;

import oracle.modeler.config.ModelerConfig;
import oracle.modeler.shape.config.CreateContext;
import oracle.mof.cmof.ClassConstant;
import oracle.mof.cmof.PropertyConstant;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.Transaction;
import oracle.mof.model.TransactionObject;

/**
 * Creates an edge between two facility objects which represent
 * simple relationships.
 *
 */
public class SimpleRelationshipEdgeSemanticModelCreator extends EdgeFacilityObjectSemanticModelCreator {

    /**
     * Both associations are required and are checked in the constructor after the superclass
     * checks config and type.
     */
    private final PropertyConstant _assocToA;
    private final PropertyConstant _assocToB;

    /**
     * Constructs an edge semantic model creator for the given the parameters.
     *
     * @param config  the configuration
     * @param type    the edge types
     * @param assocToA the association from the edge to <tt>a</tt>, must not be <tt>null</tt>
     * @param assocToB the association from the edge to <tt>b</tt>, must not be <tt>null</tt>
     */
    public SimpleRelationshipEdgeSemanticModelCreator(ModelerConfig config,
                                                      ClassConstant type,
                                                      PropertyConstant assocToA,
                                                      PropertyConstant assocToB) {
        super(config, type);
        if (assocToA == null) {
            throw new IllegalArgumentException("assocToA must not be null");
        }
        _assocToA = assocToA;
        if (assocToB == null) {
            throw new IllegalArgumentException("assocToB must not be null");
        }
        _assocToB = assocToB;
    }


    /**
     * Each end is stored in its single-valued association. a comes from the link's from pin and b
     * from its to pin, and both are already mapped into this transaction.
     */
    protected TransactionObject createEdge(CreateContext createContext,
                                           Transaction transaction,
                                           FacilityObject a,
                                           FacilityObject b) throws Exception {

        TransactionObject edge = super.createEdge(createContext, transaction, a, b);
        edge.set(getAssociationToA(), a);
        edge.set(getAssociationToB(), b);
        return edge;
    }

    protected final PropertyConstant getAssociationToA() {
        return _assocToA;
    }

    protected final PropertyConstant getAssociationToB() {
        return _assocToB;
    }

}
