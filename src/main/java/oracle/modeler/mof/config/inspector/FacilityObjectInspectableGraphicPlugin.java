/*
 * Supplies the inspector with an element for a diagram graphic by wrapping the diagram context and
 * the graphic in a new FacilityObjectModelerShapeElement on every call.
 */
package oracle.modeler.mof.config.inspector;

import ilog.views.IlvGraphic;

import oracle.diagram.core.context.DiagramContext;
import oracle.diagram.core.plugin.AbstractPlugin;
import oracle.diagram.framework.inspector.InspectableGraphicPlugin;
import oracle.ide.model.Element;
import oracle.modeler.mof.inspector.FacilityObjectModelerShapeElement;

public class FacilityObjectInspectableGraphicPlugin extends AbstractPlugin implements InspectableGraphicPlugin {

	public Element getInspectableElement(DiagramContext context, IlvGraphic graphic) {
		return new FacilityObjectModelerShapeElement(context, graphic);
	}

}
