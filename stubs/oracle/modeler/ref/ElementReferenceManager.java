// Stand-in for the host's modeler: the element reference bound to each graphic of a diagram.
package oracle.modeler.ref;

import ilog.views.IlvGraphic;

import java.util.Map;
import java.util.WeakHashMap;

import oracle.modeler.config.ModelerContext;

public class ElementReferenceManager {

  private final Map<IlvGraphic, ElementReference> _refs = new WeakHashMap<IlvGraphic, ElementReference>();

  public void setElementReference(ElementReference ref, IlvGraphic graphic) {
    _refs.put(graphic, ref);
  }

  /** The reference of a graphic in a diagram, or null. */
  public static ElementReference getElementReference(IlvGraphic graphic) {
    ModelerContext context = ModelerContext.getContext(graphic);
    if (context == null)
      return null;
    return ((ElementReferenceManager)context.getExtension(ElementReferenceManager.class))._refs.get(graphic);
  }
}
