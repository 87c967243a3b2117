/*
 * Checks that the inspectable element made for an object's graphic forwards that object's change
 * messages to observers, ignores changes of other objects and stops forwarding after
 * endInspection. rename() sets the name in a transaction of its own and commits it, so each call
 * yields one change.
 */
package oracle.modeler.mof.inspector;

import static org.junit.Assert.assertEquals;

import ilog.views.IlvGraphic;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.model.UpdateMessage;
import oracle.modeler.mof.TestHost;
import oracle.modeler.mof.config.inspector.FacilityObjectInspectableGraphicPlugin;
import oracle.mof.ide.edit.inspector.FacilityObjectPropertyModel;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.Transaction;

import org.junit.Test;

public class FacilityObjectModelerShapeElementTest {

  private final TestHost host = new TestHost().installed();

  private void rename(FacilityObject fo, String name) throws Exception {
    Transaction t = host.facility.startTransaction();
    t.getTransactionObject(fo).set(host.name, name);
    t.commit();
  }

  @Test
  public void observersHearChangesOfTheInspectedObjectUntilInspectionEnds() throws Exception {
    FacilityObject a = host.commit(host.node, host.name, "A");
    FacilityObject b = host.commit(host.node, host.name, "B");
    IlvGraphic ga = host.show(a, host.grapher, new IlvGraphic(0, 0, 10, 10));
    FacilityObjectModelerShapeElement element = (FacilityObjectModelerShapeElement)
      new FacilityObjectInspectableGraphicPlugin().getInspectableElement(host.context, ga);
    List<UpdateMessage> heard = new ArrayList<UpdateMessage>();
    element.attach((observed, change) -> heard.add(change));

    // The data model reads its values from the inspected object.
    FacilityObjectPropertyModel model = (FacilityObjectPropertyModel)element.createDataModel(host.ideContext);
    assertEquals("A", model.getValue(host.name));
    rename(a, "A2");
    // One committed rename gives exactly one PROPERTY_SET message.
    assertEquals(1, heard.size());
    assertEquals(UpdateMessage.PROPERTY_SET, heard.get(0).getKind());
    rename(b, "B2");
    // Renaming b is not heard, because only a is inspected.
    assertEquals(1, heard.size());
    element.endInspection();
    rename(a, "A3");
    // After endInspection, changes to a are no longer forwarded.
    assertEquals(1, heard.size());
  }
}
