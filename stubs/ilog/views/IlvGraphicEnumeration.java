// Stand-in for the host's graphics library: an enumeration of graphics.
package ilog.views;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Enumeration;

public class IlvGraphicEnumeration implements Enumeration<IlvGraphic> {

  private final Iterator<IlvGraphic> _it;

  public IlvGraphicEnumeration(IlvGraphic... graphics) {
    _it = Arrays.asList(graphics).iterator();
  }

  public boolean hasMoreElements() {
    return _it.hasNext();
  }

  public IlvGraphic nextElement() {
    return _it.next();
  }
}
