// Stand-in for the host's modeler: coordinates of dragged graphics.
package oracle.modeler.util;

import ilog.views.IlvGraphic;
import ilog.views.IlvManager;
import ilog.views.IlvPoint;

import oracle.diagram.framework.manager.ManagerUtil;

public final class CoordUtil {

  private CoordUtil() {
  }

  /** The graphic's place moved by to - from, in the coordinates of the target container. */
  public static IlvPoint calcOffset(IlvGraphic graphic, IlvPoint from, IlvPoint to, IlvGraphic target) {
    IlvPoint p = new IlvPoint(graphic.getRect().x + to.x - from.x, graphic.getRect().y + to.y - from.y);
    IlvManager bag = (IlvManager)graphic.getGraphicBag();
    IlvManager top = ManagerUtil.getTopManager(bag);
    ManagerUtil.getConversionTransformer(top, bag).apply(p);
    ManagerUtil.getConversionTransformer(top, (IlvManager)target).inverse(p);
    return p;
  }
}
