// Stand-in for the host's modeler: a member of a list shape, holding its labels.
package oracle.modeler.shape.graphic;

import ilog.views.IlvGraphic;
import ilog.views.IlvManager;

public class ListShapeMember extends IlvManager {

  final boolean _createMember;

  public ListShapeMember(boolean createMember, float x, float y, float width, float height) {
    super(x, y, width, height);
    _createMember = createMember;
  }

  /** The member that is or holds the graphic, or null. */
  public static ListShapeMember getNearestListShapeMember(IlvGraphic graphic) {
    for (IlvGraphic g = graphic; g != null; g = (IlvGraphic)g.getGraphicBag()) {
      if (g instanceof ListShapeMember)
        return (ListShapeMember)g;
    }
    return null;
  }
}
