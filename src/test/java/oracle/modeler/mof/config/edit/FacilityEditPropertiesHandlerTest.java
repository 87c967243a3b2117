/*
 * Tests the edit-properties handler of a node config on a grouper of selected graphics. With
 * nothing selected it cannot edit. With a main selection it opens the facility's properties dialog
 * on that graphic's object. With a subselection added it opens the dialog on the subselected
 * object instead. The dialog invoker from the facility manager records which object was opened.
 */
package oracle.modeler.mof.config.edit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ilog.views.IlvGraphic;

import oracle.modeler.config.GraphicGrouper;
import oracle.modeler.config.ModelerConfig;
import oracle.modeler.controller.edit.EditPropertiesHandler;
import oracle.modeler.mof.TestHost;
import oracle.modeler.mof.config.AbstractFacilityObjectNodeConfig;
import oracle.mof.ide.edit.dialoginvocation.DialogInvoker;
import oracle.mof.model.FacilityObject;

import org.junit.Test;

public class FacilityEditPropertiesHandlerTest {

  @Test
  public void opensTheDialogOnTheSelectedOrLoneSubselectedObject() throws Exception {
    TestHost host = new TestHost().installed();
    AbstractFacilityObjectNodeConfig config = new AbstractFacilityObjectNodeConfig(host.node) {};
    EditPropertiesHandler handler = (EditPropertiesHandler)config.getExtension(EditPropertiesHandler.class);
    FacilityObject a = host.commit(host.node, host.name, "A");
    FacilityObject b = host.commit(host.node, host.name, "B");
    IlvGraphic ga = host.show(a, host.grapher, new IlvGraphic(0, 0, 10, 10));
    IlvGraphic gb = host.show(b, host.grapher, new IlvGraphic(20, 0, 10, 10));
    // Both graphics get the node config, whose handler is the one tested.
    ModelerConfig.setConfig(ga, config);
    ModelerConfig.setConfig(gb, config);
    DialogInvoker dialog = (DialogInvoker)host.facility.getManager().getExtension(DialogInvoker.class);

    GraphicGrouper grouper = new GraphicGrouper(host.context);
    // An empty grouper gives nothing to edit.
    assertFalse(handler.canEditProperties(host.ideContext, grouper));
    grouper.add(GraphicGrouper.GroupType.MAIN_SELECTION, ga);
    assertTrue(handler.canEditProperties(host.ideContext, grouper));
    handler.editProperties(host.ideContext, grouper);
    assertSame(a, dialog.getOpened());

    // With one subselected graphic added, the dialog opens on that graphic's object, B, and not on
    // the main selection.
    grouper.add(GraphicGrouper.GroupType.SUBSELECTION, gb);
    handler.editProperties(host.ideContext, grouper);
    assertSame(b, dialog.getOpened());
  }
}
