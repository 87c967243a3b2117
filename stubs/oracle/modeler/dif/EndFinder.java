// Stand-in for the host's modeler: finds the ends of an edge's element.
package oracle.modeler.dif;

import oracle.modeler.config.ModelerContext;
import oracle.modeler.ref.ElementReference;

public interface EndFinder {

  ElementReference[] findEnds(ModelerContext context, ElementReference ref);
}
