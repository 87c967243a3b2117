package oracle.modeler.mof.res;

/**
 * The type ModelerMOFResources_en is an extension of ModelerMOFResources providing default text strings in English language.
 */

public class ModelerMOFResources_en extends ModelerMOFResources {

}
