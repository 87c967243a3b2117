// Stand-in for the host's modeler: shows an element by its reference's id and type.
package oracle.modeler.explorer;

import ilog.views.IlvGraphic;

import oracle.diagram.dif.DiagramElement;
import oracle.ide.Context;
import oracle.modeler.ref.ElementReference;

public class DefaultStructureDataCreator implements StructureDataCreator {

  public StructureData createStructureData(Context context, ElementReference ref, IlvGraphic graphic, DiagramElement diagramElement) {
    return new StructureData(null, ref.getId(), String.valueOf(ref.getType()));
  }
}
