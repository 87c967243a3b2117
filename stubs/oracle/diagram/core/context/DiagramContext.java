// Stand-in for the host's diagram framework: the context of one diagram.
package oracle.diagram.core.context;

public class DiagramContext {

  private boolean _readOnly;

  public boolean isReadOnly() {
    return _readOnly;
  }

  public void setReadOnly(boolean readOnly) {
    _readOnly = readOnly;
  }
}
