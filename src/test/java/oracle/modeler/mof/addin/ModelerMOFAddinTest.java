/*
 * Checks that the add-in is an IDE listener only between its initialize call and the
 * add-ins-loaded event; after that it is no longer one.
 */
package oracle.modeler.mof.addin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import oracle.ide.Ide;

import org.junit.Test;

public class ModelerMOFAddinTest {

  @Test
  public void listensFromInitializeUntilAddinsLoaded() {
    ModelerMOFAddin addin = new ModelerMOFAddin();
    addin.initialize();
    assertTrue(Ide.getIdeListeners().contains(addin));
    Ide.fireAddinsLoaded();
    assertFalse(Ide.getIdeListeners().contains(addin));
  }
}
