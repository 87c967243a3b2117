/*
 * Wraps another SignatureHelper so that editing a parent's text creates a new child object and
 * edits the child instead. updateSignature creates an instance of the configured class in the
 * parent's transaction and adds it to the parent's association list. It then lets the wrapped
 * helper write the text into that child. When the wrapped helper supplies a default signature,
 * that default is shown while the parent has no children, and entering exactly that default
 * creates nothing.
 */
package oracle.modeler.mof.edit.interactor;

import java.util.List;

import oracle.modeler.shape.edit.DefaultSignatureHelper;
import oracle.modeler.shape.edit.SignatureHelper;
import oracle.modeler.shape.edit.SyntaxException;
import oracle.mof.cmof.ClassConstant;
import oracle.mof.cmof.PropertyConstant;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.Transaction;
import oracle.mof.model.TransactionObject;

public class FacilityObjectCreator implements SignatureHelper {
    private final SignatureHelper _helper;
    private final ClassConstant _type;
    private final PropertyConstant _assoc;

    /**
     * All three arguments are required; a null one throws IllegalArgumentException before any
     * field is stored.
     */
    public FacilityObjectCreator(SignatureHelper helper,
                                 ClassConstant type,
                                 PropertyConstant assoc) {
        if (helper == null){
            throw new IllegalArgumentException("helper must not be null");
        }    
        _helper = helper;
        if(type == null){
             throw new IllegalArgumentException("type must not be null"); 
        }    
        _type = type;
        if(assoc == null){
            throw new IllegalArgumentException("assoc must not be null");
        }    
        _assoc = assoc;
    }

    public String getSignature(final Object object) {
        if (object == null) {
            return "";
        }

        if(_helper instanceof DefaultSignatureHelper){            
            final FacilityObject fo = (FacilityObject)object;
            @SuppressWarnings("unchecked") final List<FacilityObject> children =
                (List<FacilityObject>)fo.get(_assoc);
            if (children == null || children.isEmpty()) {
                return ((DefaultSignatureHelper)_helper).getDefaultSignature();
            }
        }
        // Once at least one child exists, or when the wrapped helper has no default, the text
        // starts empty.
        return "";
    }

    @Override
    public boolean updateSignature(final Object object, final String signature) throws SyntaxException {
        if (object == null) {
            return false;
        }

         if(_helper instanceof DefaultSignatureHelper){
        //only create child if the edit value is not the same as the default.
        String defaultSignature = ((DefaultSignatureHelper) _helper).getDefaultSignature();
        if (defaultSignature.equals(signature)) {
             return false;
         }
         }
        // The child is created and associated before the wrapped helper runs, so a false return
        // from that helper leaves the child in the open transaction; FacilityObjectInPlaceEditor
        // rolls the transaction back whenever this method returns false.
        final TransactionObject fo = (TransactionObject)object;
        TransactionObject child = createFacilityObject(fo);
        if (child != null) {
            associate(fo, child);
            return _helper.updateSignature(child, signature);
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    protected void associate(final TransactionObject parent,
                             final TransactionObject child) {
        final List<FacilityObject> children =
            (List<FacilityObject>)parent.get(_assoc);
        children.add(child);
    }

    /**
     * Overridable creation hook; a null result makes updateSignature return false without
     * associating anything.
     */
    protected TransactionObject createFacilityObject(final TransactionObject parent) {
        Transaction t = parent.getFacility();
        return t.createInstance(_type);
    }

    public final SignatureHelper getHelper() {
        return _helper;
    }

    public final ClassConstant getType() {
        return _type;
    }

    public final PropertyConstant getAssociation() {
        return _assoc;
    }
}
