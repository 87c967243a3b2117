// Stand-in for the host's modeler: a named list compartment of a shape.
package oracle.modeler.shape.graphic;

import ilog.views.IlvGraphic;
import ilog.views.IlvManager;

public class ListShape extends IlvManager {

  private final String _name;

  public ListShape(String name, float x, float y, float width, float height) {
    super(x, y, width, height);
    _name = name;
  }

  public String getName() {
    return _name;
  }

  /** The list shape holding the graphic, or null. */
  public static ListShape getNearestListShape(IlvGraphic graphic) {
    for (IlvGraphic g = graphic; g != null; g = (IlvGraphic)g.getGraphicBag()) {
      if (g instanceof ListShape)
        return (ListShape)g;
    }
    return null;
  }

  /** Whether the member is the one that creates new members of its list. */
  public static boolean isCreateMemberShape(ListShapeMember member) {
    return member._createMember;
  }
}
