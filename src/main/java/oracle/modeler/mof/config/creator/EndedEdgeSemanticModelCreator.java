package oracle.modeler.mof.config.creator;

import oracle.modeler.config.ModelerConfig;
import oracle.modeler.shape.config.CreateContext;
import oracle.mof.cmof.ClassConstant;
import oracle.mof.cmof.PropertyConstant;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.ListSet;
import oracle.mof.model.Transaction;
import oracle.mof.model.TransactionObject;

/**
 * Semantic model creation for edges which holds ends objects.
 * Target objects (a,b) which are connected by this edge are refered
 * as e1,e2 end objects.
 */
public class EndedEdgeSemanticModelCreator extends EdgeFacilityObjectSemanticModelCreator {
    /**
     * e1 belongs to end a and e2 belongs to end b. Each end object is linked from the edge and
     * points to its target.
     */
    private final ClassConstant _typeE1;
    private final ClassConstant _typeE2;

    private final PropertyConstant _assocE1toA;
    private final PropertyConstant _assocEEtoE1;
    private final PropertyConstant _assocE2toB;
    private final PropertyConstant _assocEEtoE2;
    
    /**
     * Constructs a new ended edge semantic model creator. The given ends must be mappable to the edges.
     *
     * @param config       the config
     * @param typeEE       the edges type
     * @param typeE1E2     the types of <tt>e1</tt> and <tt>e2</tt> end object
     * @param assocE1E2toAB  the association from the end objects to the target objects
     * @param assocEEtoE1E2 the association from the edge to the end objects.
     */
    public EndedEdgeSemanticModelCreator(ModelerConfig config,
                                         ClassConstant typeEE,
                                         ClassConstant typeE1E2,
                                         PropertyConstant assocE1E2toAB,
                                         PropertyConstant assocEEtoE1E2) {
        // This is the shorthand for both ends sharing one type and one pair of associations. The
        // 8-argument order is (e1→a, edge→e1, edge→e2, e2→b), so the shared properties are passed
        // in mirrored order.
        this(config, typeEE, typeE1E2, typeE1E2, assocE1E2toAB, assocEEtoE1E2, assocEEtoE1E2, assocE1E2toAB);
    }

    /**
     * Constructs a new ended edge semantic model creator. The given ends must be mappable to the edges.
     *
     * @param config       the config
     * @param typeEE       the edges type
     * @param typeE1       the end object type for object <tt>e1</tt>
     * @param typeE2       the end object type for object <tt>e2</tt>
     * @param assocE1toA  assoc from e1 to a
     * @param assocEEtoE1  assoc from the edge to e1
     * @param assocEEtoE2  assoc from the edge to e2
     * @param assocE2toB  assoc from e2 to b
     */
    public EndedEdgeSemanticModelCreator(ModelerConfig config,
                                         ClassConstant typeEE,
                                         ClassConstant typeE1,
                                         ClassConstant typeE2,

                                         PropertyConstant assocE1toA,
                                         PropertyConstant assocEEtoE1,

                                         PropertyConstant assocEEtoE2,
                                         PropertyConstant assocE2toB) {
        super(config, typeEE);
        _typeE1 = typeE1;
        _typeE2 = typeE2;

        _assocE1toA = assocE1toA;
        _assocEEtoE1 = assocEEtoE1;

        _assocEEtoE2 = assocEEtoE2;
        _assocE2toB = assocE2toB;
    }

    /**
     * The order is: the edge, then the initializeEdge hook, then e1, then e2. When both ends share
     * a list-valued property, e1 is added first and sits before e2.
     */
    protected TransactionObject createEdge(CreateContext createContext,
                                          Transaction transaction,
                                          FacilityObject a,
                                          FacilityObject b) throws Exception {
        // create edge
        TransactionObject edge = super.createEdge(createContext, transaction, a, b);
        // initialize edge
        initializeEdge(createContext, edge);
        // create end objects
        createEnd(createContext, transaction, edge, a, b, true);
        createEnd(createContext, transaction, edge, a, b, false);
        return edge;
    }

    /**
     * Initializes the edge, can be customized.
     *
     * @param createContext the create context
     * @param edge          the edge
     * @throws Exception on error
     */
    protected void initializeEdge(CreateContext createContext,
                                  TransactionObject edge) throws Exception {
    }

    /**
     * Creates the given end object.
     *
     * @param createContext the create context
     * @param transaction   the transaction
     * @param edge          the edge
     * @param a             the target object of <tt>e1</tt>
     * @param b             the target object of <tt>e2</tt>
     * @param isE1          whether the <tt>e1</tt> or the <tt>e2</tt> end is created
     * @return the new end object
     * @throws Exception on error
     */
    protected TransactionObject createEnd(CreateContext createContext,
                                          Transaction transaction,
                                          TransactionObject edge,
                                          FacilityObject a,
                                          FacilityObject b,
                                          boolean isE1) throws Exception {
        // The end is created in the same transaction as the edge, so a rollback discards both.
        ClassConstant endType = isE1 ? _typeE1 : _typeE2;
        TransactionObject end = transaction.createInstance(endType);

        PropertyConstant endToAorB = isE1 ? _assocE1toA : _assocE2toB;
        PropertyConstant edgeToEnd = isE1 ? _assocEEtoE1 : _assocEEtoE2;

        // A list-valued edge-to-end property is appended to. Any other value is replaced by the
        // new end.
        Object value = edge.get(edgeToEnd);
        if (value instanceof ListSet) {
            ((ListSet) value).add(end);
        } else {
            edge.set(edgeToEnd, end);
        }

        // set other associations of end
        end.set(endToAorB, isE1 ? a : b);
        return end;
    }

    protected final ClassConstant getTypeE1() {
        return _typeE1;
    }

    protected final ClassConstant getTypeE2() {
        return _typeE2;
    }

    protected final PropertyConstant getAssociationE1toA() {
        return _assocE1toA;
    }

    protected final PropertyConstant getAssociationEEtoE1() {
        return _assocEEtoE1;
    }

    protected final PropertyConstant getAssociationE2toB() {
        return _assocE2toB;
    }

    protected final PropertyConstant getAssociationEEtoE2() {
        return _assocEEtoE2;
    }
}
