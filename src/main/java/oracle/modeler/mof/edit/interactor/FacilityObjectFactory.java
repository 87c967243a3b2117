/*
 * Supplies the object edited in create mode: FacilityObjectInPlaceEditor calls it inside a newly
 * started transaction, rolling back and aborting if it throws.
 */
package oracle.modeler.mof.edit.interactor;

import oracle.diagram.framework.interaction.InPlaceEditContext;
import oracle.mof.model.Transaction;
import oracle.mof.model.TransactionObject;

public interface FacilityObjectFactory {
    public TransactionObject createTransactionObject(final Transaction transaction,
                                                     final InPlaceEditContext context) throws Exception ;
}
