/*
 * Produces a read-only label for a stereotype instance from the first superclass of its metaclass,
 * localised when an Internationaliser is registered; edits are always rejected.
 */
package oracle.modeler.mof.edit.interactor;

import oracle.modeler.shape.edit.SignatureHelper;
import oracle.mof.cmof.CMOFClass;
import oracle.mof.cmof.DynamicClass;
import oracle.mof.cmof.Internationaliser;
import oracle.mof.metamodel.MOFObject;
import oracle.mof.model.FacilityObject;

public class StereotypeSignatureHelper implements SignatureHelper {

    public StereotypeSignatureHelper() {
    }

    public String getSignature(Object object) {
        final FacilityObject fo = (FacilityObject)object;
        final Internationaliser nls =
            (Internationaliser)fo.getFacility().getManager().getExtension(Internationaliser.class);
        DynamicClass type =
            (DynamicClass)fo.get(MOFObject.META_CLASS);
        // Only the first superclass the iterator yields is used; its name is lowercased and
        // wrapped in guillemets, so a name of Entity is shown as «entity».
        CMOFClass clazz = type.getSuperClasses().iterator().next();
        String stereotypeName =
            (nls != null) ? nls.getNlsName(clazz) : clazz.getName();
        return "\u00AB" + stereotypeName.toLowerCase() + "\u00BB";
    }

    @Override
    public boolean updateSignature(Object object, String signature) {
        // always returns false, because it is readonly
        return false;
    }
}
