package oracle.modeler.mof.config.creator;

import java.util.List;

import oracle.modeler.config.ModelerConfig;
import oracle.modeler.shape.config.CreateContext;
import oracle.mof.cmof.ClassConstant;
import oracle.mof.cmof.PropertyConstant;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.ListSet;
import oracle.mof.model.Transaction;
import oracle.mof.model.TransactionObject;

/**
 * Creates an edge between two facility objects which represent list relationships.
 *
 */
public class ListRelationshipEdgeSemanticModelCreator extends EdgeFacilityObjectSemanticModelCreator {

    /**
     * Both ends are list-valued properties. ListRelationshipEdgeConfig reads index 0 of each list
     * as the end.
     */
    private PropertyConstant<ListSet<? extends FacilityObject>, ListSet<TransactionObject>, ?> _rToA;
    private PropertyConstant<ListSet<? extends FacilityObject>, ListSet<TransactionObject>, ?> _rToB;

    /**
     * Constructs an edge semantic model creator for the given the parameters.
     *
     * @param config  the configuration
     * @param type    the edge types
     * @param rToA    the list relationship from the edge to <tt>a</tt>
     * @param rToB    the list relationship from the edge to <tt>b</tt>
     */
    public ListRelationshipEdgeSemanticModelCreator(ModelerConfig config,
                                                    ClassConstant type,
                                                    PropertyConstant<ListSet<? extends FacilityObject>,ListSet<TransactionObject>, ?> rToA,
                                                    PropertyConstant<ListSet<? extends FacilityObject>,ListSet<TransactionObject>, ?> rToB) {
        super(config, type);
        _rToA = rToA;
        _rToB = rToB;
    }

    /**
     * a and b are appended, not set. They become the ends seen by the end finder only if the
     * edge's lists start empty, as on a freshly created instance.
     */
    protected TransactionObject createEdge(CreateContext createContext, Transaction transaction, FacilityObject a,
                                           FacilityObject b) throws Exception {
        TransactionObject edge = super.createEdge(createContext, transaction, a, b);
        // This is an unchecked cast. The property must hold a mutable list of transaction objects.
        @SuppressWarnings("unchecked")
        List<TransactionObject> aList = (List<TransactionObject>) edge.get(_rToA);
        aList.add(transaction.getTransactionObject(a));
        
        @SuppressWarnings("unchecked")
        List<TransactionObject> bList = (List<TransactionObject>) edge.get(_rToB);
        bList.add(transaction.getTransactionObject(b));
        return edge;
    }
}
