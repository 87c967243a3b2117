// Stand-in for the host's modeler: the config of an edge shape.
package oracle.modeler.shape.config;

import oracle.diagram.framework.inspector.InspectableGraphicPlugin;
import oracle.modeler.config.ModelerConfig;
import oracle.modeler.dif.EndFinder;
import oracle.modeler.explorer.StructureDataCreator;

public abstract class EdgeConfig extends ModelerConfig {

  @Override
  protected void initConfig() {
    putExtension(SemanticModelCreator.class, createSemanticModelCreator());
    putExtension(StructureDataCreator.class, createStructureDataCreator());
    putExtension(InspectableGraphicPlugin.class, createInspectableGraphicPlugin());
    putExtension(EndFinder.class, createEndFinder());
  }

  protected abstract SemanticModelCreator createSemanticModelCreator();

  protected abstract StructureDataCreator createStructureDataCreator();

  protected abstract InspectableGraphicPlugin createInspectableGraphicPlugin();

  protected abstract EndFinder createEndFinder();
}
