/*
 * Tests the transferable that a recognizer built on the "ab" metamodel produces for dragging. For
 * a committed node it offers only the element reference flavor, and the reference it carries
 * resolves back to the same facility object in the IDE context. For null it offers no flavor, does
 * not support the reference flavor, and getTransferData throws UnsupportedFlavorException.
 */
package oracle.modeler.mof.addin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

import oracle.modeler.mof.TestHost;
import oracle.modeler.ref.ElementReference;
import oracle.mof.model.FacilityObject;

import org.junit.Test;

public class ModelerMOFSelectableTypeRecognizerTest {

  private final TestHost host = new TestHost();
  private final ModelerMOFSelectableTypeRecognizer recognizer = new ModelerMOFSelectableTypeRecognizer(host.metaModel);

  @Test
  public void draggedObjectCarriesReferenceResolvingToIt() throws Exception {
    FacilityObject fo = host.commit(host.node, host.name, "A");
    Transferable t = recognizer.createTransferable(fo);
    assertArrayEquals(new DataFlavor[]{ElementReference.ELEMENT_REFERENCE_FLAVOR}, t.getTransferDataFlavors());
    ElementReference ref = (ElementReference)t.getTransferData(ElementReference.ELEMENT_REFERENCE_FLAVOR);
    assertSame(fo, ref.get(host.ideContext));
  }

  @Test(expected = UnsupportedFlavorException.class)
  public void nullObjectOffersNoFlavor() throws Exception {
    // The test passes only if the two asserts hold and the last line then throws; a null object
    // still yields a Transferable, just an empty one.
    Transferable t = recognizer.createTransferable(null);
    assertEquals(0, t.getTransferDataFlavors().length);
    assertFalse(t.isDataFlavorSupported(ElementReference.ELEMENT_REFERENCE_FLAVOR));
    t.getTransferData(ElementReference.ELEMENT_REFERENCE_FLAVOR);
  }
}
