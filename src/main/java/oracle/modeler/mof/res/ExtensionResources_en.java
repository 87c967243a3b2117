package oracle.modeler.mof.res;

/**
 * The type ExtensionResources_en is an extension of ExtensionResources providing default text strings in English language.
 */

public class ExtensionResources_en extends ExtensionResources {

}
