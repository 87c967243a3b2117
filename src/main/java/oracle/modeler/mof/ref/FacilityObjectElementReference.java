/*
 * Identifies a FacilityObject by its UUID together with its nominal metaclass and a type string,
 * and resolves it again through the project's facility. Its id has the form erType:uid, which the
 * reference creator splits back apart.
 */
package oracle.modeler.mof.ref;

import java.net.URI;

import oracle.ide.Context;
import oracle.modeler.ref.ElementReference;
import oracle.mof.cmof.CMOFClass;
import oracle.mof.ide.addin.MOFHook;
import oracle.mof.metamodel.MOFObject;
import oracle.mof.model.Facility;
import oracle.mof.model.FacilityObject;

public class FacilityObjectElementReference implements ElementReference {
    private final URI _uid;
    private final CMOFClass _type;
    /**
     * Package-visible type string. By default it is the metamodel's XMI namespace prefix, a colon
     * and the class name, for example p:Table.
     */
    final String _erType;

    /**
     * Uses the object's UUID and its nominal type, which is the first superclass of its dynamic
     * metaclass.
     */
    public FacilityObjectElementReference(FacilityObject object) {
        this(getIdentifier(object), FacilityObjectUtil.getNominalType(object));
    }

    public FacilityObjectElementReference(URI uid, CMOFClass type) {
        this(uid, type, getERType(type));
    }

    public FacilityObjectElementReference(FacilityObject object, String erType) {
        this(getIdentifier(object), FacilityObjectUtil.getNominalType(object), erType);
    }

    /**
     * All three values are required; a null one throws IllegalArgumentException.
     */
    public FacilityObjectElementReference(URI uid, CMOFClass type, String erType) {
        super();
        if (uid == null) {
            throw new IllegalArgumentException("uid must not be null");
        }
        _uid = uid;
        if (type == null) {
            throw new IllegalArgumentException("type must not be null");
        }
        _type = type;
        if (erType == null) {
            throw new IllegalArgumentException("erType must not be null");
        }
        _erType = erType;
    }

    /**
     * Looks up the facility of the context's project through MOFHook and resolves the UUID in it.
     */
    @Override
    public Object get(Context context) {
        Facility facility = MOFHook.getHook().getFacilityManager().getFacility(context.getProject());
        return resolve(facility);
    }

    @Override
    public Object getType() {
        return _erType;
    }

    /**
     * With erType p:Table and uid u, the id is p:Table:u.
     */
    public String getId() {
        return _erType + ":" + _uid.toString();
    }

    /**
     * Equality and hashing use only the UUID, so references with the same UUID but different types
     * or type strings are equal.
     */
    public int hashCode() {
        return _uid.hashCode();
    }

    public boolean equals(Object obj) {
        if (obj instanceof FacilityObjectElementReference) {
            FacilityObjectElementReference other = (FacilityObjectElementReference) obj;
            return _uid.equals(other._uid);
        }
        return false;
    }

    private static String getERType(CMOFClass type) {
        return type.getMetaModel().getTag("org.omg.xmi.nsPrefix").getValue() +
               ":" + type.getName();
    }

    private static URI getIdentifier(FacilityObject object) {
        return (URI) object.get(MOFObject.UUID);
    }

    /**
     * Resolves the receiver to a FacilityObject in the context of the specified facility.
     * 
     * @param facility the facility to search
     * @return the resolved FacilityObject
     */
    FacilityObject resolve(Facility facility) {
        return facility.findObject(_uid, true);
    }
}
