// Stand-in for the host's graphics library: a graphic holding child graphics. Its rectangle's
// origin is the offset of its own coordinates in those of its bag.
package ilog.views;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IlvManager extends IlvGraphic implements IlvGraphicBag {

  private final List<IlvGraphic> _objects = new ArrayList<IlvGraphic>();

  public IlvManager(float x, float y, float width, float height) {
    super(x, y, width, height);
  }

  public void addObject(IlvGraphic graphic) {
    _objects.add(graphic);
    graphic._bag = this;
  }

  public void removeObject(IlvGraphic graphic) {
    if (_objects.remove(graphic))
      graphic._bag = null;
  }

  public List<IlvGraphic> getObjects() {
    return Collections.unmodifiableList(_objects);
  }
}
