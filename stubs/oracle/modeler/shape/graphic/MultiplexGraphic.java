// Stand-in for the host's modeler: a container shape made of several graphics.
package oracle.modeler.shape.graphic;

import ilog.views.IlvManager;

public class MultiplexGraphic extends IlvManager {

  public MultiplexGraphic(float x, float y, float width, float height) {
    super(x, y, width, height);
  }
}
