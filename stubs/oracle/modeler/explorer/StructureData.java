// Stand-in for the host's modeler: how the structure pane shows an element.
package oracle.modeler.explorer;

import javax.swing.Icon;

public class StructureData {

  private final Icon _icon;
  private final String _label;
  private final String _typeName;

  public StructureData(Icon icon, String label, String typeName) {
    _icon = icon;
    _label = label;
    _typeName = typeName;
  }

  public Icon getIcon() {
    return _icon;
  }

  public String getLabel() {
    return _label;
  }

  public String getTypeName() {
    return _typeName;
  }
}
