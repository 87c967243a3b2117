// Stand-in for the host's modeler: opens the properties of the selection.
package oracle.modeler.controller.edit;

import oracle.ide.Context;
import oracle.modeler.config.GraphicGrouper;

public interface EditPropertiesHandler {

  boolean canEditProperties(Context context, GraphicGrouper grouper);

  void editProperties(Context context, GraphicGrouper grouper);
}
