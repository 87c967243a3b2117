/*
 * Displays and edits an enumeration-typed property as plain text. getSignature and updateSignature
 * both first resolve the property's CMOF datatype through the facility's manager via
 * getEnumeration, and throw IllegalStateException when it is not an enumeration. Reading maps a
 * stored literal or string to its name, and an unset value reads as an empty string. Writing
 * stores the matched literal's name, as a string, on the transactional object.
 */
package oracle.modeler.mof.edit.interactor;

import oracle.modeler.shape.edit.SignatureHelper;
import oracle.modeler.shape.edit.SyntaxException;
import oracle.mof.cmof.CMOFDataType;
import oracle.mof.cmof.CMOFEnumeration;
import oracle.mof.cmof.CMOFEnumerationLiteral;
import oracle.mof.cmof.CMOFProperty;
import oracle.mof.cmof.PropertyConstant;
import oracle.mof.model.Facility;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.TransactionObject;

/**
 * Shows an enumeration-typed property as its literal's name, and accepts only the names of that
 * enumeration's owned literals. An empty text unsets the value.
 */
public class CMOFEnumerationSignatureHelper implements SignatureHelper {
    /**
     * The property whose value is shown and edited; it is fixed at construction and exposed to
     * subclasses through getProperty.
     */
    private final PropertyConstant _property;

    public CMOFEnumerationSignatureHelper(final PropertyConstant property) {
        _property = property;
    }

    public String getSignature(final Object object) {
        final FacilityObject fo = (FacilityObject)object;
        if (getEnumeration(fo.getFacility(), _property) == null) {
            throw new IllegalStateException(
                                            "Property: " + _property + " is not of CMOFEnumeration type");
        }
        return getValue(fo, _property);
    }

    @Override
    public boolean updateSignature(final Object object, final String signature) throws SyntaxException {
        final TransactionObject fo = (TransactionObject)object;
        final CMOFEnumeration enumeration = getEnumeration(fo.getFacility(), _property);
        if (enumeration == null) {
            throw new IllegalStateException(
                                            "Property: " + _property + " is not of CMOFEnumeration type");
        }
        // Blank or whitespace-only text clears the property and counts as a successful update, so
        // an in-place editor commits it rather than rejecting it.
        if (signature == null || "".equals(signature.trim())) {
            fo.set(_property, null);
            return true;
        }
        // Matching is exact and case-sensitive against the untrimmed text, so with a literal named
        // "a", the input "a " or "A" matches nothing and the method returns false.
        for (CMOFEnumerationLiteral literal : enumeration.getOwnedLiterals()) {
            if (literal.getName().equals(signature)) {
                fo.set(_property, literal.getName());
                return true;
            }
        }
        return false;
    }

    protected static CMOFEnumeration getEnumeration(final Facility facility,
                                                    final PropertyConstant property) {
        final CMOFProperty cmofProperty =
            (CMOFProperty)facility.getManager().getElement(property);
        final CMOFDataType type = cmofProperty.getDatatype();
        if (type instanceof CMOFEnumeration) {
            return (CMOFEnumeration)type;
        }
        return null;
    }

    /**
     * A value that is neither a literal nor null is cast to String, which is the form
     * updateSignature writes.
     */
    protected static String getValue(final FacilityObject fo, final PropertyConstant property) {
        final Object value = fo.get(property);

        if (value instanceof CMOFEnumerationLiteral) {
            return ((CMOFEnumerationLiteral)value).getName();
        } else if (value != null) {
            return (String)value;
        } else {
            return "";
        }
    }

    protected final PropertyConstant getProperty() {
        return _property;
    }
}
