/*
 * Offers one facility object for transfer as an element reference, the only flavor it knows. When
 * the object is null, it advertises no flavors and rejects every request with
 * UnsupportedFlavorException. Otherwise each getTransferData call wraps the object in a new
 * FacilityObjectElementReference.
 */
package oracle.modeler.mof.browse;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

import oracle.modeler.mof.ref.FacilityObjectElementReference;
import oracle.modeler.ref.ElementReference;
import oracle.mof.model.FacilityObject;

public class ElementReferenceBrowseTransferable implements Transferable {

  protected static final DataFlavor[] NO_FLAVORS = new DataFlavor[0];

  /**
   * Package-visible so that the factory can report the same flavor list without creating a
   * transferable.
   */
  static final DataFlavor[] FLAVORS = new DataFlavor[]{ElementReference.ELEMENT_REFERENCE_FLAVOR};

  private final FacilityObject _fo;

  public ElementReferenceBrowseTransferable(FacilityObject fo) {
    super();
    _fo = fo;
  }

  /**
   * {@inheritDoc}
   */
  public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException {
    if (isTransferable() && ElementReference.ELEMENT_REFERENCE_FLAVOR.equals(flavor)) {
      FacilityObject fo = getFacilityObject();
      return new FacilityObjectElementReference(fo);
    }
    throw new UnsupportedFlavorException(flavor);
  }

  /**
   * {@inheritDoc}
   */
  public DataFlavor[] getTransferDataFlavors() {
    return isTransferable() ? FLAVORS : NO_FLAVORS;
  }

  /**
   * {@inheritDoc}
   */
  public boolean isDataFlavorSupported(DataFlavor flavor) {
    return isTransferable() && ElementReference.ELEMENT_REFERENCE_FLAVOR.equals(flavor);
  }

  protected FacilityObject getFacilityObject() {
    return _fo;
  }

  /**
   * All three transfer methods depend on this test, so a subclass can change availability by
   * overriding it or getFacilityObject.
   */
  protected boolean isTransferable() {
    return getFacilityObject() != null;
  }
}
