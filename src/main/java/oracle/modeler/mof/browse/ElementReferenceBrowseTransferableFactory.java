/*
 * Creates one transferable per facility object, and reports as its flavors the single
 * element-reference flavor array that those transferables share.
 */
package oracle.modeler.mof.browse;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

import oracle.mof.ide.browse.BrowseTransferableFactory;
import oracle.mof.model.FacilityObject;

public class ElementReferenceBrowseTransferableFactory implements BrowseTransferableFactory {

  /**
   * {@inheritDoc}
   */
  public Transferable createTransferable(FacilityObject fo) {
    return new ElementReferenceBrowseTransferable(fo);
  }

  /**
   * {@inheritDoc}
   */
  public DataFlavor[] getFactoryFlavors() {
    return ElementReferenceBrowseTransferable.FLAVORS;
  }

}
