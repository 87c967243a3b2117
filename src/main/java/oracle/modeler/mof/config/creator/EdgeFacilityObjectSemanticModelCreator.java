package oracle.modeler.mof.config.creator;

import ilog.views.IlvLinkImage;

import oracle.diagram.framework.graphic.GraphicPin;
import oracle.ide.Context;
import oracle.modeler.config.ModelerConfig;
import oracle.modeler.ref.ElementReference;
import oracle.modeler.ref.ElementReferenceManager;
import oracle.modeler.shape.config.CreateContext;
import oracle.mof.cmof.ClassConstant;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.Transaction;
import oracle.mof.model.TransactionObject;

/**
 * Base semantic model creator for a edge facility object. Ends of the edges
 * are evaluated and created instances of the edge type is connected with the end
 * objects.
 *
 */
public abstract class EdgeFacilityObjectSemanticModelCreator extends FacilityObjectSemanticModelCreator {

    /**
     * Constructs a new semantic model creator.
     *
     * @param config the modeler config, must not be <tt>null</tt>
     * @param type   the facility objects type, must not be <tt>null</tt>
     */
    public EdgeFacilityObjectSemanticModelCreator(ModelerConfig config,
                                                  ClassConstant type) {
        super(config, type);
    }

    /**
     * The graphic must be an IlvLinkImage. Both of its pins must sit on graphics that already have
     * element references. The from pin (true) becomes a and the to pin (false) becomes b.
     */
    protected TransactionObject createTransactionObject(CreateContext createContext, Transaction transaction) throws Exception {
        IlvLinkImage link = (IlvLinkImage) createContext.getGraphic();
        Context ideContext = createContext.getIdeContext();
        GraphicPin fromPin = GraphicPin.findPin(link, true);
        GraphicPin toPin = GraphicPin.findPin(link, false);

        ElementReference srcER =
            ElementReferenceManager.getElementReference(fromPin.getGraphic());
        ElementReference dstER =
            ElementReferenceManager.getElementReference(toPin.getGraphic());

        FacilityObject srcFO = (FacilityObject) srcER.get(ideContext);
        FacilityObject dstFO = (FacilityObject) dstER.get(ideContext);

        // Both ends are mapped into this transaction first, so the edge links to objects belonging
        // to the same transaction.
        return createEdge(createContext, transaction, transaction.getTransactionObject(srcFO), transaction.getTransactionObject(dstFO));
    }

    /**
     * Creates a transactional object for the given source and destination transaction objects.
     *
     * @param createContext the create context
     * @param transaction   the transaction
     * @param src           the source
     * @param dst     the destination
     * @return the transaction object, must not be <tt>null</tt>
     * @throws Exception on error
     */
    protected TransactionObject createEdge(CreateContext createContext,
                                          Transaction transaction,
                                          FacilityObject src,
                                          FacilityObject dst) throws Exception {
        // The default ignores src and dst and only creates an instance of the edge type.
        // Subclasses link the ends.
        return super.createTransactionObject(createContext, transaction);
    }
}
