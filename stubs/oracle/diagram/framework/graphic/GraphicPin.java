// Stand-in for the host's diagram framework: the pin where a link meets a graphic.
package oracle.diagram.framework.graphic;

import ilog.views.IlvGraphic;
import ilog.views.IlvLinkImage;

public class GraphicPin {

  private final IlvGraphic _graphic;

  private GraphicPin(IlvGraphic graphic) {
    _graphic = graphic;
  }

  /** The pin at the link's from end, or at its to end; null where that end is loose. */
  public static GraphicPin findPin(IlvLinkImage link, boolean from) {
    IlvGraphic end = from ? link.getFrom() : link.getTo();
    return (end == null) ? null : new GraphicPin(end);
  }

  public IlvGraphic getGraphic() {
    return _graphic;
  }
}
