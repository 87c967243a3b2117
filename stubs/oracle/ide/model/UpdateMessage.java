// Stand-in for the host IDE: the message an element sends its observers.
package oracle.ide.model;

import java.util.ArrayList;
import java.util.List;

public class UpdateMessage {

  public static final int PROPERTY_SET = 1;

  private final int _kind;
  private final List<Object> _modifyObjects = new ArrayList<Object>();

  public UpdateMessage(int kind, Object source) {
    _kind = kind;
  }

  public int getKind() {
    return _kind;
  }

  public List<Object> getModifyObjects() {
    return _modifyObjects;
  }
}
