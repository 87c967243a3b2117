package oracle.modeler.mof.config.creator;

import oracle.modeler.config.ModelerConfig;
import oracle.mof.cmof.ClassConstant;

/**
 * Semantic model for node facility objects.
 *
 */
public class NodeFacilityObjectSemanticModelCreator extends FacilityObjectSemanticModelCreator {

    /**
     * Constructs a new semantic model creator.
     *
     * @param config the modeler config, must not be <tt>null</tt>
     * @param type   the facility objects type, must not be <tt>null</tt>
     */
    public NodeFacilityObjectSemanticModelCreator(ModelerConfig config,
                                                  ClassConstant type) {
        // This adds nothing. A node is created as a plain instance of its type with no links.
        super(config, type);
    }
}
