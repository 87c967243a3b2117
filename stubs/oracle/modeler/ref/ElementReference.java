// Stand-in for the host's modeler: a reference from a diagram to a model element.
package oracle.modeler.ref;

import java.awt.datatransfer.DataFlavor;

import oracle.ide.Context;

public interface ElementReference {

  DataFlavor ELEMENT_REFERENCE_FLAVOR = new DataFlavor(ElementReference.class, "Element Reference");

  Object get(Context context);

  Object getType();

  String getId();
}
