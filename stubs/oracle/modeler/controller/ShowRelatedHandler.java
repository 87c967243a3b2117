// Stand-in for the host's modeler: adds the elements related to the selection to a diagram.
package oracle.modeler.controller;

import ilog.views.IlvGraphic;
import ilog.views.IlvPoint;

import java.util.Set;

import oracle.ide.Context;
import oracle.modeler.config.GraphicGrouper;

public interface ShowRelatedHandler {

  boolean canShowRelated(Context context, GraphicGrouper grouper);

  Set<IlvGraphic> showRelated(Context context, GraphicGrouper grouper, IlvPoint location);
}
