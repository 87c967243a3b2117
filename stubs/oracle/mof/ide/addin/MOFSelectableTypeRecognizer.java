// Stand-in for the host's MOF integration: recognizes the objects of one metamodel in the
// navigator and has its factory make what a drag of one carries.
package oracle.mof.ide.addin;

import java.awt.datatransfer.Transferable;

import oracle.mof.cmof.CMOFClass;
import oracle.mof.cmof.CMOFPackage;
import oracle.mof.cmof.ElementConstant;
import oracle.mof.ide.browse.BrowseTransferableFactory;
import oracle.mof.metamodel.MOFObject;
import oracle.mof.model.FacilityObject;

public class MOFSelectableTypeRecognizer {

  private final ElementConstant<CMOFPackage> _metaPackage;
  private final BrowseTransferableFactory _factory;

  public MOFSelectableTypeRecognizer(ElementConstant<CMOFPackage> metaPackage, BrowseTransferableFactory factory) {
    _metaPackage = metaPackage;
    _factory = factory;
  }

  /** What a drag of the object carries; null for an object of another metamodel. */
  public Transferable createTransferable(FacilityObject fo) {
    if (fo != null) {
      CMOFClass type = ((CMOFClass)fo.get(MOFObject.META_CLASS)).getSuperClasses().get(0);
      if (type.getMetaModel() != fo.getFacility().getManager().getElement(_metaPackage))
        return null;
    }
    return _factory.createTransferable(fo);
  }
}
