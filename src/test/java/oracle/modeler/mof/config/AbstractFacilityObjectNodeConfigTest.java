/*
 * Tests a node config made from the abstract base with an empty subclass. Creating through it
 * commits a node of the config's class, binds it to the graphic and posts one event. It also
 * offers the MOF structure, inspector and edit-properties extensions, plus a selectable-types
 * provider when it is a diagram root. An object that fails validation shows a dialog instead and
 * leaves no graphic and no event. The structure data takes its label from the name and its type
 * name from the class.
 */
package oracle.modeler.mof.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ilog.views.IlvGraphic;

import oracle.diagram.framework.inspector.InspectableGraphicPlugin;
import oracle.javatools.dialogs.MessageDialog;
import oracle.modeler.browse.SelectableTypesProvider;
import oracle.modeler.controller.edit.EditPropertiesHandler;
import oracle.modeler.explorer.StructureData;
import oracle.modeler.explorer.StructureDataCreator;
import oracle.modeler.mof.TestHost;
import oracle.modeler.mof.config.edit.FacilityEditPropertiesHandler;
import oracle.modeler.mof.config.inspector.FacilityObjectInspectableGraphicPlugin;
import oracle.modeler.mof.config.structure.FacilityObjectStructureDataCreator;
import oracle.modeler.ref.ElementReference;
import oracle.modeler.ref.ElementReferenceManager;
import oracle.modeler.shape.config.CreateContext;
import oracle.modeler.shape.config.SemanticModelCreator;
import oracle.mof.cmof.ClassConstant;
import oracle.mof.cmof.DynamicClass;
import oracle.mof.metamodel.MOFObject;
import oracle.mof.model.FacilityObject;

import org.junit.Test;

public class AbstractFacilityObjectNodeConfigTest {

  private final TestHost host = new TestHost().installed();

  /**
   * An empty anonymous subclass gives a usable config, and setComponent ties it to the host's
   * installed component before any create.
   */
  private AbstractFacilityObjectNodeConfig config(ClassConstant type) {
    AbstractFacilityObjectNodeConfig config = new AbstractFacilityObjectNodeConfig(type) {};
    config.setComponent(host.component);
    return config;
  }

  private IlvGraphic create(AbstractFacilityObjectNodeConfig config) {
    IlvGraphic g = new IlvGraphic(10, 10, 80, 40);
    CreateContext cc = new CreateContext(config, host.context, host.view, host.grapher, g);
    ((SemanticModelCreator)config.getExtension(SemanticModelCreator.class)).attachModel(cc);
    return g;
  }

  @Test
  public void createsCommittedNodeBoundToTheGraphic() {
    AbstractFacilityObjectNodeConfig config = config(host.node);
    config.setDiagramRoot(true);
    IlvGraphic g = create(config);
    FacilityObject fo = (FacilityObject)ElementReferenceManager.getElementReference(g).get(host.ideContext);
    assertTrue(((DynamicClass)fo.get(MOFObject.META_CLASS)).isTypeOf(host.node));
    // Exactly one event, the create of the new node, is posted.
    assertEquals(1, host.posted().size());

    assertTrue(config.getExtension(StructureDataCreator.class) instanceof FacilityObjectStructureDataCreator);
    assertTrue(config.getExtension(InspectableGraphicPlugin.class) instanceof FacilityObjectInspectableGraphicPlugin);
    assertTrue(config.getExtension(EditPropertiesHandler.class) instanceof FacilityEditPropertiesHandler);
    // Only the config marked as diagram root offers a SelectableTypesProvider; a fresh config for
    // the same class does not.
    assertNotNull(config.getExtension(SelectableTypesProvider.class));
    assertNull(config(host.node).getExtension(SelectableTypesProvider.class));
  }

  @Test
  public void invalidNodeShowsDialogAndAbortsTheCreate() {
    // End requires its node property, so the create fails validation: the dialog message names
    // Class.property, the graphic ends up in no manager, and no event is posted.
    IlvGraphic g = create(config(host.end));
    assertEquals("Validation Error: End.node must be set", MessageDialog.getLastMessage());
    assertNull(g.getGraphicBag());
    assertTrue(host.posted().isEmpty());
  }

  @Test
  public void structureDataShowsNameAndClass() throws Exception {
    AbstractFacilityObjectNodeConfig config = config(host.node);
    ElementReference ref = host.ref(host.commit(host.node, host.name, "A"));
    StructureData data = ((StructureDataCreator)config.getExtension(StructureDataCreator.class))
      .createStructureData(host.ideContext, ref, null, null);
    // The label "A" comes from the name property through the descriptor tag, and the type name
    // "Node" comes from the class.
    assertEquals("A", data.getLabel());
    assertEquals("Node", data.getTypeName());
    assertNotNull(data.getIcon());
  }
}
