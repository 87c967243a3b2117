// Stand-in for the host IDE: its listeners and its main window.
package oracle.ide;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public final class Ide {

  private static final List<IdeListener> LISTENERS = new ArrayList<IdeListener>();
  private static final Component MAIN_WINDOW = new JPanel();

  private Ide() {
  }

  public static void addIdeListener(IdeListener listener) {
    LISTENERS.add(listener);
  }

  public static void removeIdeListener(IdeListener listener) {
    LISTENERS.remove(listener);
  }

  public static List<IdeListener> getIdeListeners() {
    return new ArrayList<IdeListener>(LISTENERS);
  }

  /** Fired by the IDE once every add-in is initialized. */
  public static void fireAddinsLoaded() {
    IdeEvent event = new IdeEvent(MAIN_WINDOW);
    for (IdeListener listener : getIdeListeners())
      listener.addinsLoaded(event);
  }

  public static Component getMainWindow() {
    return MAIN_WINDOW;
  }
}
