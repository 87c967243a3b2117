// Stand-in for the host's MOF integration: the properties dialog. No window opens; it prints and
// keeps what it opened.
package oracle.mof.ide.edit.dialoginvocation;

import java.awt.Component;
import java.util.Map;

import oracle.mof.model.FacilityObject;
import oracle.mof.naming.NameBuilder;

public class DialogInvoker {

  private FacilityObject _opened;

  public void invokeDialog(Component parent, FacilityObject element, Map context, boolean readOnly) {
    _opened = element;
    System.err.println("Properties: " + new NameBuilder().getName(element));
  }

  /** The object of the last dialog opened. */
  public FacilityObject getOpened() {
    return _opened;
  }
}
