package oracle.modeler.mof.addin;

import oracle.ide.Addin;
import oracle.ide.Ide;
import oracle.ide.IdeEvent;
import oracle.ide.IdeListener;

/**
 * Listens to IDE lifecycle events only between initialization and the point where all add-ins have
 * loaded. The main-window callbacks do nothing.
 */
public class ModelerMOFAddin implements Addin, IdeListener {

  /**
   * {@inheritDoc}
   */
  public void initialize() {
    // make sure that lifecycle events are received
    Ide.addIdeListener(this);
  }

  /**
   * {@inheritDoc}
   */
  public void addinsLoaded(IdeEvent ideEvent) {
    // stop receiving lifecycle events once all add-ins are loaded
    Ide.removeIdeListener(this);
  }

  /**
   * {@inheritDoc}
   */
  public void mainWindowOpened(IdeEvent ideEvent) {
  }

  /**
   * {@inheritDoc}
   */
  public void mainWindowClosing(IdeEvent ideEvent) {
  }

}
