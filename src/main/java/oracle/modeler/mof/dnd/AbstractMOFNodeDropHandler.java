/*
 * Turns a dropped MOFNode into element references for the diagram: the root facility objects of
 * the node are fetched for the drop context's project, and each is wrapped by the configured
 * ElementReferenceFactory. Placing the nodes is left to the inherited drop handler, and interested
 * claims only MOFNode objects.
 */
package oracle.modeler.mof.dnd;

import java.util.ArrayList;
import java.util.List;

import oracle.diagram.core.context.DiagramContext;
import oracle.modeler.config.ModelerConfig;
import oracle.modeler.config.ModelerContext;
import oracle.modeler.ref.ElementReference;
import oracle.modeler.ref.ElementReferenceFactory;
import oracle.mof.ide.addin.MOFNode;
import oracle.mof.model.FacilityObject;

public abstract class AbstractMOFNodeDropHandler extends AbstractProgressSubDropHandler {

  protected AbstractMOFNodeDropHandler(ModelerConfig config) {
    super(config);
  }

  @Override
  protected ElementReference[] createElementReferences(DiagramContext dc, Object dropObject) throws Exception {
    ElementReferenceFactory erf = (ElementReferenceFactory)getConfig().getExtension(ElementReferenceFactory.class);
    MOFNode node = (MOFNode)dropObject;
    FacilityObject[] fos = node.getRootFacilityObjects(ModelerContext.getContext(dc).getIdeContext().getProject());
    List<ElementReference> refs = new ArrayList<ElementReference>(fos.length);

    for (FacilityObject fo : fos) {
      ElementReference ref = erf.createFromElement(fo);

      // Null references are skipped, so the array can be shorter than the root objects, or empty,
      // which makes the caller pass over this drop object.
      if (ref != null) {
        refs.add(ref);
      }
    }

    return refs.toArray(new ElementReference[refs.size()]);
  }

  @Override
  public boolean interested(Object object) {
    return object instanceof MOFNode;
  }
}
