/*
 * Shows and edits a string property directly, with a null value read as an empty string.
 */
package oracle.modeler.mof.edit.interactor;

import oracle.modeler.shape.edit.SignatureHelper;
import oracle.mof.cmof.PropertyConstant;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.TransactionObject;

public class TextSignatureHelper implements SignatureHelper {
    private PropertyConstant m_property;

    public TextSignatureHelper(PropertyConstant property) {
        m_property = property;
    }

    public String getSignature(Object object) {
        final FacilityObject fo = (FacilityObject)object;
        Object value = fo.get(m_property);
        return value == null ? "" : (String)value;
    }

    @Override
    public boolean updateSignature(Object object, String signature) {
        // Only a transactional object is written, after trimming, so "  x " is stored as "x" and
        // blank text stores an empty string rather than unsetting the property; anything else
        // returns false.
        if (object instanceof TransactionObject) {
            signature = signature.trim();
            ((TransactionObject)object).set(m_property, signature);
            return true;
        }
        return false;
    }
}
