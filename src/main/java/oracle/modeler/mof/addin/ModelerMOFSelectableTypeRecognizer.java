/*
 * Recognizes selectable MOF types for the given metapackage and has every selected object
 * transferred as an element reference, through the element reference transferable factory.
 */
package oracle.modeler.mof.addin;

import oracle.modeler.mof.browse.ElementReferenceBrowseTransferableFactory;
import oracle.mof.cmof.CMOFPackage;
import oracle.mof.cmof.ElementConstant;
import oracle.mof.ide.addin.MOFSelectableTypeRecognizer;

public class ModelerMOFSelectableTypeRecognizer extends MOFSelectableTypeRecognizer {

  public ModelerMOFSelectableTypeRecognizer(ElementConstant<CMOFPackage> metaPackage) {
    super(metaPackage, new ElementReferenceBrowseTransferableFactory());
  }
}
