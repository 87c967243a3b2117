// Stand-in for the host's modeler: the config of a node shape.
package oracle.modeler.shape.config;

import oracle.diagram.framework.inspector.InspectableGraphicPlugin;
import oracle.modeler.config.ModelerConfig;
import oracle.modeler.explorer.StructureDataCreator;

public abstract class NodeConfig extends ModelerConfig {

  private boolean _diagramRoot;

  @Override
  protected void initConfig() {
    putExtension(SemanticModelCreator.class, createSemanticModelCreator());
    putExtension(StructureDataCreator.class, createStructureDataCreator());
    putExtension(InspectableGraphicPlugin.class, createInspectableGraphicPlugin());
  }

  protected abstract SemanticModelCreator createSemanticModelCreator();

  protected abstract StructureDataCreator createStructureDataCreator();

  protected abstract InspectableGraphicPlugin createInspectableGraphicPlugin();

  /** Whether the node is the root of its diagram. */
  public boolean isDiagramRoot() {
    return _diagramRoot;
  }

  public void setDiagramRoot(boolean diagramRoot) {
    _diagramRoot = diagramRoot;
  }
}
