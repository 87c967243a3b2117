// Stand-in for the host's MOF integration: makes what a drag out of the navigator carries.
package oracle.mof.ide.browse;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

import oracle.mof.model.FacilityObject;

public interface BrowseTransferableFactory {

  Transferable createTransferable(FacilityObject fo);

  DataFlavor[] getFactoryFlavors();
}
