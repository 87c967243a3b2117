// Stand-in for the host's graphics library: a graphic with its bag and its rectangle.
package ilog.views;

import java.awt.geom.Rectangle2D;

public class IlvGraphic {

  private final Rectangle2D.Float _rect;
  IlvGraphicBag _bag;

  public IlvGraphic(float x, float y, float width, float height) {
    _rect = new Rectangle2D.Float(x, y, width, height);
  }

  public IlvGraphicBag getGraphicBag() {
    return _bag;
  }

  /** The rectangle in the coordinates of the graphic's bag. */
  public Rectangle2D.Float getRect() {
    return _rect;
  }
}
