// Stand-in for the host's modeler: what a container shape's config tells of it.
package oracle.modeler.shape.config;

import ilog.views.IlvManager;

public interface ContainerExtension {

  boolean isVirtualRootContainer(IlvManager container);
}
