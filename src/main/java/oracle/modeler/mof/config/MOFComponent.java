/*
 * Connects the modeler to the MOF facility layer. Configuration registers one element reference
 * creator for each meta model, keyed by that meta model's namespace prefix tag. Install publishes
 * the project's facility and a live event bridge as context extensions. Deinstall tears the bridge
 * down before the superclass cleanup runs.
 */
package oracle.modeler.mof.config;

import oracle.modeler.config.ModelerComponent;
import oracle.modeler.config.ModelerContext;
import oracle.modeler.mof.bridge.FacilityEventBridge;
import oracle.modeler.mof.ref.FacilityObjectElementReferenceCreator;
import oracle.modeler.ref.ElementReferenceFactory;
import oracle.mof.cmof.CMOFPackage;
import oracle.mof.cmof.CMOFTag;
import oracle.mof.ide.addin.MOFHook;
import oracle.mof.model.Facility;

/**
 * Main configuration component for MOF integration.
 *
 */
public class MOFComponent extends ModelerComponent {

    /**
     * Constructs a new component.
     */
    public MOFComponent() {
        super();
    }

    protected void initConfig() {
        super.initConfig();

        // register ref creators for all meta models
        ElementReferenceFactory erf =
            (ElementReferenceFactory) getExtension(ElementReferenceFactory.class);
        for (CMOFPackage mm : MOFHook.getHook().getMetaModelManager().getMetaModels()) {
            // use prefix value as id key
            CMOFTag prefixTag = mm.getTag("org.omg.xmi.nsPrefix");
            // Meta models without a namespace prefix tag get no reference creator, so their
            // objects cannot be referenced through this key.
            if (prefixTag != null) {
                erf.registerCreator(prefixTag.getValue(), new FacilityObjectElementReferenceCreator(mm));
            }
        }
    }

    public void install(ModelerContext context) {
        super.install(context);

        // lookup MOF facility of project
        Facility facility =
            MOFHook.getHook().getFacilityManager().getFacility(context.getIdeContext().getProject());
        // Semantic model creators read this extension to start their transactions.
        context.putExtension(Facility.class, facility);

        // create event bridge
        FacilityEventBridge b = new FacilityEventBridge(context);
        b.install();

        // Stored so that deinstall can find the same bridge instance.
        context.putExtension(FacilityEventBridge.class, b);
    }

    public void deinstall(ModelerContext context) {
        FacilityEventBridge b = (FacilityEventBridge) context.getExtension(FacilityEventBridge.class);
        // The check lets deinstall run when no bridge was installed. Putting null clears the
        // extension entry.
        if (b != null) {
            b.deinstall();
            context.putExtension(FacilityEventBridge.class, null);
        }
        super.deinstall(context);
    }
}
