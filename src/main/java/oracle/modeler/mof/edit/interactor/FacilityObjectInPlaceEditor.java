/*
 * Runs an in-place text edit of a model element inside a Facility transaction. edit() must run
 * first: it starts a transaction and stores a transactional copy in m_editObject, either built by
 * a FacilityObjectFactory (create mode) or taken from an existing FacilityObject. setObjectLabel
 * then passes the typed label to the SignatureHelper, committing on success or rolling back and
 * reinvoking the editor on failure. abort() rolls back any open edit and cancels a pending
 * CreateContext. Every commit or rollback clears m_editObject, so the next edit() opens a new
 * transaction.
 */
package oracle.modeler.mof.edit.interactor;

import ilog.views.IlvGraphic;

import java.util.ResourceBundle;

import oracle.diagram.framework.interaction.EditInteractor;
import oracle.diagram.framework.interaction.InPlaceEditContext;
import oracle.ide.Ide;
import oracle.ide.feedback.FeedbackManager;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.util.BundleLoader;
import oracle.modeler.config.ModelerContext;
import oracle.modeler.mof.res.ModelerMOFResources;
import oracle.modeler.mof.util.ValidationUtil;
import oracle.modeler.shape.config.CreateContext;
import oracle.modeler.shape.edit.SignatureHelper;
import oracle.modeler.shape.edit.SignatureInPlaceEditor;
import oracle.modeler.shape.edit.SyntaxException;
import oracle.modeler.shape.graphic.ListShape;
import oracle.modeler.shape.graphic.ListShapeMember;
import oracle.modeler.uml.config.CreateMemberMediationEvent;
import oracle.modeler.undo.ModelerUndoableStepManager;
import oracle.mof.model.Facility;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.Transaction;
import oracle.mof.model.TransactionObject;
import oracle.mof.model.ValidationException;

/**
 * The {@code FacilityObjectInPlaceEditor} class provides begin-update-commit management of getEditObject()
 * and simplifies the usage of the {@code SignatureHelper}
 *
 */
public class FacilityObjectInPlaceEditor extends SignatureInPlaceEditor {
    protected final ModelerContext m_context;
    protected final Facility m_facility;
    /**
     * The transactional copy being edited; it is non-null only between edit() and the commit,
     * rollback or abort that ends its transaction.
     */
    protected TransactionObject m_editObject;

    public FacilityObjectInPlaceEditor(final EditInteractor editInteractor,
                                       final InPlaceEditContext initialContext,
                                       final boolean autoReinvoke,
                                       final Object editObject,
                                       final SignatureHelper sigHelper) {
        super(editInteractor, initialContext, autoReinvoke, editObject, sigHelper);
        m_context = ModelerContext.getContext(initialContext.getManager());
        // The Facility used to start the transaction for each edit, looked up as an extension of
        // the diagram's ModelerContext.
        m_facility = (Facility)m_context.getExtension(Facility.class);
    }

    @Override
    protected FacilityObject getEditObject() {
        // While a transaction is open, callers see the transactional copy; otherwise they get the
        // object held by the superclass.
        return (m_editObject != null) ? m_editObject : (FacilityObject)super.getEditObject();
    }

    protected boolean setObjectLabel(IlvGraphic graphic, String label) {
        boolean isCreate = this.isCreateMode();
        String oldLabel = getCachedSignature();

        // In edit mode an unchanged label ends the transaction without reinvoking. In create mode
        // the same text still goes through updateSignature, so accepting the initial text can
        // create the element.
        if (!isCreate && (oldLabel != null) && oldLabel.equals(label)) {
            // Label is unchanged, just cancel the edit.
            ((TransactionObject)getEditObject()).getFacility().rollback();
            m_editObject = null;
            return false;
        }

        try {
            // In each branch below, the rollback goes through getEditObject() before m_editObject
            // is cleared, because after clearing, getEditObject() no longer returns the
            // transactional copy.
            if (getSignatureHelper().updateSignature(getEditObject(), label)) {
                ((TransactionObject)getEditObject()).getFacility().commit();
                m_editObject = null;
                ModelerUndoableStepManager usm =
                    (ModelerUndoableStepManager)m_context.getExtension(ModelerUndoableStepManager.class);
                if (usm != null) {
                    usm.nonUndoableStepPerformed();
                }
                adjustClassifierShape(graphic);
                return true;
            } else {
                ((TransactionObject)getEditObject()).getFacility().rollback();
                m_editObject = null;
                // A false result rolls back and reopens the editor so the user can correct the
                // text.
                reinvoke(true);
            }
        } catch (SyntaxException se) {
            // Syntax errors are shown in an error dialog titled from the module's resource bundle,
            // then handled like a false result.
            ResourceBundle bundle =
                BundleLoader.getBundle("oracle.modeler.mof.res.ModelerMOFResources",
                                       getClass().getClassLoader());
            String title = bundle.getString(ModelerMOFResources.SYNTAXERROR_TITLE);
            MessageDialog.error(Ide.getMainWindow(), se.getMessage(), title, null);
            ((TransactionObject)getEditObject()).getFacility().rollback();
            m_editObject = null;
            reinvoke(true);
        } catch (ValidationException vex) {
            ValidationUtil.showValidationException(Ide.getMainWindow(), vex);
            ((TransactionObject)getEditObject()).getFacility().rollback();
            m_editObject = null;
            reinvoke(true);
        } catch (Exception ex) {
            // Any other exception, including one thrown by commit, is reported and then treated
            // the same way.
            FeedbackManager.reportException(ex);
            ((TransactionObject)getEditObject()).getFacility().rollback();
            m_editObject = null;
            reinvoke(true);
        }
        return false;
    }

    /**
     * Posts a create-member event for the enclosing list shape
     * when the label belongs to a create-member shape,
     * e.g., after adding a new attribute/operation.
     *
     * @param labelObject the edited label object
     */
    protected void adjustClassifierShape(IlvGraphic labelObject) {
        ListShapeMember lsm = ListShapeMember.getNearestListShapeMember(labelObject);
        if (lsm == null || !ListShape.isCreateMemberShape(lsm)) {
            return;
        }
        ListShape ls = ListShape.getNearestListShape(lsm);
        if (ls == null) {
            return;
        }
        // editing new member
        String listShapeId = ls.getName();
        CreateMemberMediationEvent.postCreateMemberEvent(getContext().getMainObject(),
                                                         listShapeId);
    }

    @Override
    public void abort() {
        // The rollback sits in a try so that the superclass abort and the CreateContext
        // cancellation run even if the rollback throws.
        try {
            if (m_editObject != null) {
                m_editObject.getFacility().rollback();
                m_editObject = null;
            }
        } finally {
            super.abort();

            CreateContext cc = (CreateContext)getContext().getProperty(CreateContext.class);
            if (cc != null) {
                cc.abort();
            }
        }
    }

    @Override
    public void edit() {
        // A transaction is opened once per edit. After a commit or rollback the copy is cleared, so a
        // reinvoked edit starts a fresh transaction.
        if (m_editObject == null) {
            // super.getEditObject() bypasses the override, so this never yields m_editObject.
            Object obj = super.getEditObject();
            if (obj instanceof FacilityObjectFactory) {
                FacilityObjectFactory fac = (FacilityObjectFactory)obj;
                Transaction t = m_facility.startTransaction();
                try {
                    m_editObject = fac.createTransactionObject(t, getContext());
                } catch(Exception ex) {
                    FeedbackManager.reportException(ex);
                    t.rollback();
                    abort();
                    return;
                }
            } else if (obj instanceof FacilityObject) {
                Transaction t = m_facility.startTransaction();
                m_editObject = t.getTransactionObject((FacilityObject)obj);
            }
        }
        // When the original object is neither a factory nor a FacilityObject, no transaction is
        // opened and the superclass edits it directly.
        super.edit();
    }

    /**
     * This is decided from the original object, so it stays true for the whole create-mode edit,
     * including after m_editObject is cleared.
     */
    protected final boolean isCreateMode() {
        return super.getEditObject() instanceof FacilityObjectFactory;
    }

}
