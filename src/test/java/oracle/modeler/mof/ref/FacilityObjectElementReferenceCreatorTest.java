/*
 * Checks that the reference creator turns an object of its metamodel into an id made of its type
 * and uid, that the id resolves back to the same object, and that anything else gives null.
 */
package oracle.modeler.mof.ref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import oracle.modeler.mof.TestHost;
import oracle.modeler.ref.ElementReference;
import oracle.mof.model.FacilityObject;

import org.junit.Test;

public class FacilityObjectElementReferenceCreatorTest {

  private final TestHost host = new TestHost();
  private final FacilityObjectElementReferenceCreator creator = new FacilityObjectElementReferenceCreator(host.metaModel);

  @Test
  public void idRoundTripsToTheSameObject() throws Exception {
    FacilityObject fo = host.commit(host.node, host.name, "A");
    FacilityObjectElementReference ref = (FacilityObjectElementReference)creator.createFromElement(fo);
    // The id is the type, a colon, then the object's uid.
    assertEquals("ab:Node:" + TestHost.uid(fo), ref.getId());
    assertEquals("ab:Node", ref.getType());
    ElementReference back = creator.createFromId(ref.getId());
    // A reference rebuilt from the id equals the original and keeps the same type.
    assertEquals(ref, back);
    assertEquals("ab:Node", back.getType());
    // The rebuilt reference resolves to the very same instance.
    assertSame(fo, back.get(host.ideContext));
  }

  @Test
  public void objectOfAnotherMetamodelGivesNull() throws Exception {
    // An object of another metamodel and a plain string both give null.
    assertNull(creator.createFromElement(host.commit(host.thing)));
    assertNull(creator.createFromElement("not an object"));
  }
}
