// Stand-in for the host's diagram framework: gives the property inspector an element for a graphic.
package oracle.diagram.framework.inspector;

import ilog.views.IlvGraphic;

import oracle.diagram.core.context.DiagramContext;
import oracle.ide.model.Element;

public interface InspectableGraphicPlugin {

  Element getInspectableElement(DiagramContext context, IlvGraphic graphic);
}
