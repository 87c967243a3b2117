// Stand-in for the host's modeler: makes the structure pane's data of an element.
package oracle.modeler.explorer;

import ilog.views.IlvGraphic;

import oracle.diagram.dif.DiagramElement;
import oracle.ide.Context;
import oracle.modeler.ref.ElementReference;

public interface StructureDataCreator {

  StructureData createStructureData(Context context, ElementReference ref, IlvGraphic graphic, DiagramElement diagramElement);
}
