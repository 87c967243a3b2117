// Stand-in for the host's graphics library: the manager of a diagram, with hit testing.
package ilog.views;

import java.util.List;

public class IlvGrapher extends IlvManager {

  public IlvGrapher(float x, float y, float width, float height) {
    super(x, y, width, height);
  }

  /**
   * The innermost graphic under a point given in view coordinates, or null. Without traverse the
   * search stays among this grapher's own children.
   */
  public IlvGraphic getObject(IlvPoint point, IlvManagerView view, boolean traverse) {
    IlvPoint p = new IlvPoint(point);
    view.getTransformer().inverse(p);
    return find(this, p, traverse);
  }

  private static IlvGraphic find(IlvManager manager, IlvPoint p, boolean traverse) {
    List<IlvGraphic> objects = manager.getObjects();
    for (int i = objects.size() - 1; i >= 0; i--) {
      IlvGraphic g = objects.get(i);
      if (g.getRect().contains(p)) {
        if (traverse && g instanceof IlvManager) {
          IlvGraphic inner = find((IlvManager)g, new IlvPoint(p.x - g.getRect().x, p.y - g.getRect().y), true);
          if (inner != null)
            return inner;
        }
        return g;
      }
    }
    return null;
  }
}
