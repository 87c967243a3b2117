package oracle.modeler.mof.config.creator;

import ilog.views.IlvGraphic;
import ilog.views.IlvManager;

import java.awt.EventQueue;

import oracle.diagram.framework.interaction.InPlaceEditContext;
import oracle.ide.Ide;
import oracle.ide.feedback.FeedbackManager;
import oracle.modeler.config.ModelerConfig;
import oracle.modeler.config.ModelerContext;
import oracle.modeler.mof.edit.interactor.FacilityObjectFactory;
import oracle.modeler.mof.util.ValidationUtil;
import oracle.modeler.ref.ElementReference;
import oracle.modeler.ref.ElementReferenceFactory;
import oracle.modeler.ref.ElementReferenceManager;
import oracle.modeler.shape.config.CreateContext;
import oracle.modeler.shape.config.SemanticModelCreator;
import oracle.modeler.shape.edit.ModelerEditInteractor;
import oracle.mof.cmof.ClassConstant;
import oracle.mof.model.Facility;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.Transaction;
import oracle.mof.model.TransactionObject;
import oracle.mof.model.ValidationException;

/**
 * Base semantic model creator implementation for a facility object.
 *
 */
public class FacilityObjectSemanticModelCreator implements SemanticModelCreator {

    /**
     * Both fields are non-null, which the constructor enforces.
     */
    private final ModelerConfig _config;
    private final ClassConstant _type;

    /**
     * Constructs a new semantic model creator.
     *
     * @param config the modeler config, must not be <tt>null</tt>
     * @param type   the facility objects type, must not be <tt>null</tt>
     */
    public FacilityObjectSemanticModelCreator(ModelerConfig config,
                                              ClassConstant type) {
        super();
        if (config == null) {
            throw new IllegalArgumentException("config must not be null");
        }
        _config = config;
        if (type == null) {
            throw new IllegalArgumentException("type must not be null");
        }
        _type = type;
    }

    /**
     * In-place edit is used only when getEditGraphic returns a graphic. The default returns null,
     * which means a direct transactional create.
     */
    public void attachModel(CreateContext createContext) {
        IlvGraphic g = getEditGraphic(createContext);
        if (g != null) {
            createAndAttachModelWithEdit(createContext, g);
        } else {
            createAndAttachModel(createContext);
        }
    }

    /**
     * Returns a graphic for in place edit. If the returned graphic is <tt>null</tt> then the in place
     * edit is not performed, otherwise the element creation will be initiated with the given graphic.
     *
     * @param createContext the create context
     * @return the graphic for in place edit or null
     */
    protected IlvGraphic getEditGraphic(CreateContext createContext) {
        return null;
    }

    /**
     * Creates and attach the model in in place edit.
     *
     * @param createContext the create context
     * @param editGraphic   the edit graphic
     */
    protected void createAndAttachModelWithEdit(CreateContext createContext, IlvGraphic editGraphic) {
        // This method starts no transaction. The factory below receives its transaction from its
        // caller, and the model is built only when the factory is invoked.
        try {
            ModelerContext mc = createContext.getModelerContext();
            IlvGraphic graphic = createContext.getGraphic();
            InPlaceEditContext ipec = new InPlaceEditContext((IlvManager) createContext.getParentGraphic(), graphic, editGraphic);
            ipec.setProperty(CreateContext.class, createContext);
            ipec.setProperty(FacilityObjectFactory.class, new FacilityObjectFactory() {
                public TransactionObject createTransactionObject(Transaction transaction, InPlaceEditContext context) throws Exception {

                    // The create context is read back from the property set on the edit context,
                    // not from this method's parameter.
                    TransactionObject fo =
                        FacilityObjectSemanticModelCreator.this.createTransactionObject((CreateContext) context.getProperty(CreateContext.class), transaction);

                    // put element reference for new facility object
                    ElementReferenceManager erm =
                        (ElementReferenceManager) mc.getExtension(ElementReferenceManager.class);

                    // As in the direct path, the graphic is bound to the new object's reference
                    // and then postAttachModel runs.
                    ElementReference ref = createElementReference(mc, fo);
                    erm.setElementReference(ref, graphic);
                    postAttachModel(mc, graphic);
                    return fo;
                }
            });

            final ModelerEditInteractor interactor = new ModelerEditInteractor(ipec);
            // post event into dispatch queue
            EventQueue.invokeLater(new Runnable() {
                public void run() {
                    createContext.getView().pushInteractor(interactor);
                }
            });
        } catch (Exception ex) {
            FeedbackManager.reportException(ex);
            createContext.abort();
        }
    }

    /**
     * Creates and attach the model.
     *
     * @param createContext the create context
     */
    protected void createAndAttachModel(CreateContext createContext) {
        // Every failure path rolls back the transaction it started and aborts the creation, so
        // nothing stays half created.
        try {
            ModelerContext context = createContext.getModelerContext();
            IlvGraphic graphic = createContext.getGraphic();

            Facility facility = (Facility) context.getExtension(Facility.class);
            Transaction transaction = facility.startTransaction();
            try {
                FacilityObject fo = createTransactionObject(createContext, transaction);
                // A null object from createTransactionObject cancels creation without an error
                // report.
                if (fo != null) {
                    // put element reference for new node
                    ElementReferenceManager erm =
                        (ElementReferenceManager) context.getExtension(ElementReferenceManager.class);

                    // The reference is built before commit. The graphic is bound only after commit
                    // succeeds, so a failing commit leaves the graphic unbound and is rolled back
                    // below.
                    ElementReference ref = createElementReference(context, fo);

                    // commit properties
                    transaction.commit();
                    // associate graphic with new facility object
                    erm.setElementReference(ref, graphic);
                    // post attach model
                    postAttachModel(context, graphic);
                } else {
                    transaction.rollback();
                    createContext.abort();
                }
            } catch (ValidationException vex) {
                ValidationUtil.showValidationException(Ide.getMainWindow(), vex);
                transaction.rollback();
                createContext.abort();
            } catch (Exception ex) {
                FeedbackManager.reportException(ex);
                transaction.rollback();
                createContext.abort();
            }
        } catch (Exception ex) {
            FeedbackManager.reportException(ex);
            createContext.abort();
        }

    }


    /**
     * Creates a transactional object for the given create context.
     *
     * @param createContext the create context
     * @param transaction   the transaction
     * @return the transaction object, must not be <tt>null</tt>
     * @throws Exception on error
     */
    protected TransactionObject createTransactionObject(CreateContext createContext,
                                                        Transaction transaction) throws Exception {
        // The default creates a bare instance of the type. Subclasses override this to link ends.
        // Returning null makes the direct path roll back and abort.
        return transaction.createInstance(_type);
    }

    /**
     * Returns the config of this creator.
     *
     * @return the config
     */
    protected final ModelerConfig getConfig() {
        return _config;
    }

    /**
     * Returns the MOF type of the target facility object.
     *
     * @return the MOF type
     */
    protected final ClassConstant getMOFType() {
        return _type;
    }

    /**
     * Creates a reference for the given mof facility object.
     *
     * @param modelerContext the modeler context
     * @param fo             the facility object
     * @return the reference
     */
    protected ElementReference createElementReference(ModelerContext modelerContext,
                                                      FacilityObject fo) {
        // The factory comes from the context extensions, which is the same factory MOFComponent
        // registers creators with.
        ElementReferenceFactory erf =
            (ElementReferenceFactory) modelerContext.getExtension(ElementReferenceFactory.class);
        return erf.createFromElement(fo);
    }

    /**
     * Is called after the facility object was created and attached in the DIF model.
     * The default implementation does nothing.
     *
     * @param modelerContext the modeler context
     * @param graphic        the graphic
     */
    protected void postAttachModel(ModelerContext modelerContext,
                                   IlvGraphic graphic) {
    }
}
