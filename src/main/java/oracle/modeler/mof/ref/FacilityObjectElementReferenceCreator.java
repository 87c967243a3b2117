/*
 * Builds FacilityObjectElementReferences for one metamodel, either from a FacilityObject or from
 * an id string of the form prefix:type:uid.
 */
package oracle.modeler.mof.ref;

import java.net.URI;

import oracle.modeler.ref.ElementReference;
import oracle.modeler.ref.ElementReferenceCreator;
import oracle.mof.cmof.CMOFClass;
import oracle.mof.cmof.CMOFPackage;
import oracle.mof.model.FacilityObject;

public class FacilityObjectElementReferenceCreator implements ElementReferenceCreator {
    private static final String COLON = ":";

    private final CMOFPackage _metaModel;

    public FacilityObjectElementReferenceCreator(CMOFPackage metaModel) {
        super();
        if (metaModel == null) {
            throw new IllegalArgumentException("metaModel must not be null");
        }
        _metaModel = metaModel;
    }

    /**
     * Splits only at the first two colons, so the uid may contain colons: p:Table:urn:a gives
     * prefix p, type Table and uid urn:a. The prefix is not used. An id with fewer than two colons
     * makes substring throw StringIndexOutOfBoundsException.
     */
    public ElementReference createFromId(String id) {
        int firstColon = id.indexOf(COLON);
        String prefix = id.substring(0, firstColon);
        String rest = id.substring(firstColon + 1);

        int secondColon = rest.indexOf(COLON);
        String type = rest.substring(0, secondColon);
        String uid = rest.substring(secondColon + 1);
        // The class is looked up as the metamodel URI, then "#", then the type name; the reference
        // then derives its own type string from that class.
        return new FacilityObjectElementReference(URI.create(uid),
                                                  (CMOFClass) _metaModel.getManager().getElement(_metaModel.getURI() +
                                                                                                 "#" +
                                                                                                 type));
    }

    public ElementReference createFromElement(Object element) {
        if (element instanceof FacilityObject) {
            FacilityObject fo = (FacilityObject) element;
            CMOFClass type = FacilityObjectUtil.getNominalType(fo);
            // Non-FacilityObjects, and objects whose nominal type belongs to another metamodel,
            // get null.
            if (type.getMetaModel().equals(_metaModel)) {
                return new FacilityObjectElementReference(fo);
            }
        }
        return null;
    }
}
