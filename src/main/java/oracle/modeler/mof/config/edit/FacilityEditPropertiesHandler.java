/*
 * Opens the properties dialog for a facility object taken from the diagram selection.
 * canEditProperties enables the action when the grouper reports graphics for this handler in the
 * main selection or as subselection parents. editProperties resolves one chosen graphic to its
 * element reference and then to a FacilityObject. It hands that object to the DialogInvoker
 * extension of the object's facility manager.
 */
package oracle.modeler.mof.config.edit;

import ilog.views.IlvGraphic;

import java.util.Collection;
import java.util.HashMap;

import oracle.ide.Context;
import oracle.modeler.config.GraphicGrouper;
import oracle.modeler.controller.edit.EditPropertiesHandler;
import oracle.modeler.ref.ElementReference;
import oracle.modeler.ref.ElementReferenceManager;
import oracle.mof.cmof.CMOFProperty;
import oracle.mof.ide.edit.dialoginvocation.DialogInvoker;
import oracle.mof.ide.edit.field.PropertyElementPair;
import oracle.mof.model.FacilityObject;

public class FacilityEditPropertiesHandler implements EditPropertiesHandler {

	public boolean canEditProperties(Context context, GraphicGrouper grouper) {
		// Plain subselections alone do not enable editing, although editProperties prefers one
		// when it is the only one.
		return grouper.getExtensionGraphics(this, GraphicGrouper.GroupType.MAIN_SELECTION).size() > 0 || grouper.getExtensionGraphics(this, GraphicGrouper.GroupType.SUBSELECTION_PARENT).size() > 0;
	}

	public void editProperties(Context context, GraphicGrouper grouper) {
		// If a single subselection only, edit its element.
		// Otherwise, edit the first selected facility object.
		IlvGraphic initialGraphic = null;
		ElementReference ref = null;
		Collection<IlvGraphic> graphics = grouper.getExtensionGraphics(this, GraphicGrouper.GroupType.SUBSELECTION);
		if (graphics.size() == 1) {
			initialGraphic = graphics.iterator().next();
			ref = ElementReferenceManager.getElementReference(initialGraphic);
		}
		if (ref == null) {
			// Reached when there is not exactly one subselection, or when that subselection has no
			// element reference. The main selection is preferred over subselection parents, and
			// next() relies on one of them being non-empty, as canEditProperties checks.
			graphics = grouper.getExtensionGraphics(this, GraphicGrouper.GroupType.MAIN_SELECTION);
			if (graphics.size() == 0) {
				graphics = grouper.getExtensionGraphics(this, GraphicGrouper.GroupType.SUBSELECTION_PARENT);
			}
			ref = ElementReferenceManager.getElementReference(graphics.iterator().next());
		}

		if (ref == null) {
			return;
		}
		// A reference that no longer resolves in this context yields null, and no dialog is shown.
		FacilityObject initialElement = (FacilityObject) ref.get(context);
		if (initialElement == null) {
			return;
		}
		FacilityObject dialogElement = initialElement;
		HashMap dialogContext = new HashMap();
		CMOFProperty initialProperty = null;
		if (initialProperty != null) {
			dialogContext.put("INITIAL_SELECTION", new PropertyElementPair(initialProperty, initialElement));
		}
		DialogInvoker dialogInvoker = (DialogInvoker) dialogElement.getFacility().getManager().getExtension(DialogInvoker.class);
		dialogInvoker.invokeDialog(context.getView().getGUI(), dialogElement, dialogContext, false);
	}

}
