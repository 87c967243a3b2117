/*
 * Base configuration for diagram nodes that represent facility objects of one MOF type. initConfig
 * adds a selectable types provider, a properties edit handler and a show-related handler, each
 * built by an overridable factory method. Further factory methods supply the semantic model
 * creator, structure data creator and inspector plugin, and subclasses can override any of them.
 */
package oracle.modeler.mof.config;

import oracle.diagram.framework.inspector.InspectableGraphicPlugin;
import oracle.modeler.browse.DefaultSelectableTypesProvider;
import oracle.modeler.browse.SelectableTypesProvider;
import oracle.modeler.controller.ShowRelatedHandler;
import oracle.modeler.controller.edit.EditPropertiesHandler;
import oracle.modeler.explorer.StructureDataCreator;
import oracle.modeler.mof.config.creator.NodeFacilityObjectSemanticModelCreator;
import oracle.modeler.mof.config.edit.FacilityEditPropertiesHandler;
import oracle.modeler.mof.config.inspector.FacilityObjectInspectableGraphicPlugin;
import oracle.modeler.mof.config.structure.FacilityObjectStructureDataCreator;
import oracle.modeler.shape.config.NodeConfig;
import oracle.modeler.shape.config.SemanticModelCreator;
import oracle.mof.cmof.ClassConstant;

public abstract class AbstractFacilityObjectNodeConfig extends NodeConfig {

  private final ClassConstant _mofType;

  public AbstractFacilityObjectNodeConfig(ClassConstant type) {
    super();
    _mofType = type;
  }

  public ClassConstant getMOFType() {
    return _mofType;
  }

  @Override
  protected void initConfig() {
    super.initConfig();
    putExtension(SelectableTypesProvider.class, createSelectableTypesProvider());
    putExtension(EditPropertiesHandler.class, createEditPropertiesHandler());
    putExtension(ShowRelatedHandler.class, createShowRelatedHandler());
  }

  protected SemanticModelCreator createSemanticModelCreator() {
    // The semantic model creator receives both this config and its MOF type.
    return new NodeFacilityObjectSemanticModelCreator(this, getMOFType());
  }

  protected StructureDataCreator createStructureDataCreator() {
    return new FacilityObjectStructureDataCreator();
  }

  protected SelectableTypesProvider createSelectableTypesProvider() {
    // Only a node configured as the diagram root offers its MOF type as selectable; every other
    // node gets null here.
    return isDiagramRoot() ? new DefaultSelectableTypesProvider(new Object[]{getMOFType()}) : null;
  }

  protected EditPropertiesHandler createEditPropertiesHandler() {
    return new FacilityEditPropertiesHandler();
  }

  protected ShowRelatedHandler createShowRelatedHandler() {
    // Null by default; a subclass overrides this to supply a show-related handler.
    return null;
  }

  protected InspectableGraphicPlugin createInspectableGraphicPlugin() {
    return new FacilityObjectInspectableGraphicPlugin();
  }

}
