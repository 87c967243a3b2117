// Stand-in for the host IDE: a lifecycle event of the IDE.
package oracle.ide;

import java.util.EventObject;

public class IdeEvent extends EventObject {

  public IdeEvent(Object source) {
    super(source);
  }
}
