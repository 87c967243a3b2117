// Stand-in for the host IDE: a view and the component that shows it.
package oracle.ide.view;

import java.awt.Component;

public class View {

  private final Component _gui;

  public View(Component gui) {
    _gui = gui;
  }

  public Component getGUI() {
    return _gui;
  }
}
