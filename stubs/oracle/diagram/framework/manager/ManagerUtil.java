// Stand-in for the host's diagram framework: coordinates across nested managers.
package oracle.diagram.framework.manager;

import ilog.views.IlvGraphic;
import ilog.views.IlvManager;
import ilog.views.IlvTransformer;

public final class ManagerUtil {

  private ManagerUtil() {
  }

  /** Maps the inner manager's coordinates to those of the outer manager that holds it. */
  public static IlvTransformer getConversionTransformer(IlvManager outer, IlvManager inner) {
    float tx = 0;
    float ty = 0;
    for (IlvGraphic m = inner; m != outer; m = (IlvGraphic)m.getGraphicBag()) {
      tx += m.getRect().x;
      ty += m.getRect().y;
    }
    return new IlvTransformer(tx, ty, 1);
  }

  public static IlvManager getTopManager(IlvManager manager) {
    IlvManager top = manager;
    while (top.getGraphicBag() != null)
      top = (IlvManager)top.getGraphicBag();
    return top;
  }
}
