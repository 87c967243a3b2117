/*
 * Finds the nominal metamodel class of a FacilityObject.
 */
package oracle.modeler.mof.ref;

import java.util.Collection;

import oracle.mof.cmof.CMOFClass;
import oracle.mof.cmof.DynamicClass;
import oracle.mof.metamodel.MOFObject;
import oracle.mof.model.FacilityObject;

public final class FacilityObjectUtil {
    private FacilityObjectUtil() {
    }

    /**
     * Returns the first superclass of the object's dynamic metaclass in the collection's iteration
     * order; an empty superclass collection makes the [0] index throw
     * ArrayIndexOutOfBoundsException.
     */
    public static CMOFClass getNominalType(FacilityObject object) {
        DynamicClass type = (DynamicClass) object.get(MOFObject.META_CLASS);
        Collection<CMOFClass> superClasses = type.getSuperClasses();
        return superClasses.toArray(new CMOFClass[superClasses.size()])[0];
    }
}
