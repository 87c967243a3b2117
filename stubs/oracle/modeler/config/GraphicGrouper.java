// Stand-in for the host's modeler: the selection of a diagram, by group.
package oracle.modeler.config;

import ilog.views.IlvGraphic;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class GraphicGrouper {

  public enum GroupType {
    MAIN_SELECTION, SUBSELECTION, SUBSELECTION_PARENT
  }

  private final ModelerContext _context;
  private final Map<GroupType, List<IlvGraphic>> _groups = new EnumMap<GroupType, List<IlvGraphic>>(GroupType.class);

  public GraphicGrouper(ModelerContext context) {
    _context = context;
  }

  public void add(GroupType type, IlvGraphic graphic) {
    _groups.computeIfAbsent(type, t -> new ArrayList<IlvGraphic>()).add(graphic);
  }

  public ModelerContext getContext() {
    return _context;
  }

  /** The graphics of the group whose config carries the handler. */
  public Collection<IlvGraphic> getExtensionGraphics(Object handler, GroupType type) {
    List<IlvGraphic> graphics = new ArrayList<IlvGraphic>();
    for (IlvGraphic g : _groups.getOrDefault(type, new ArrayList<IlvGraphic>())) {
      ModelerConfig config = ModelerConfig.getConfig(g);
      if (config != null && config.carries(handler))
        graphics.add(g);
    }
    return graphics;
  }
}
