/*
 * Checks signature helpers that read an object's text and write text back through a transaction
 * object: an enumeration helper, a stereotype helper and a creator that adds a named child. Each
 * write runs in a transaction started on the facility and is checked only after the commit.
 */
package oracle.modeler.mof.edit.interactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import oracle.modeler.mof.TestHost;
import oracle.modeler.shape.edit.DefaultSignatureHelper;
import oracle.modeler.shape.edit.SyntaxException;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.Transaction;
import oracle.mof.model.TransactionObject;

import org.junit.Test;

public class SignatureHelpersTest {

  private final TestHost host = new TestHost();
  private final FacilityObject a;

  public SignatureHelpersTest() throws Exception {
    a = host.commit(host.node, host.name, "Entity");
  }

  @Test
  public void enumerationTakesOnlyItsLiterals() throws Exception {
    CMOFEnumerationSignatureHelper helper = new CMOFEnumerationSignatureHelper(host.kind);
    // With no kind set, the enumeration helper returns an empty signature.
    assertEquals("", helper.getSignature(a));
    Transaction t = host.facility.startTransaction();
    TransactionObject to = t.getTransactionObject(a);
    // The literal match is case-sensitive: "Concrete" is refused and "concrete" is taken.
    assertFalse(helper.updateSignature(to, "Concrete"));
    assertTrue(helper.updateSignature(to, "concrete"));
    t.commit();
    assertEquals("concrete", helper.getSignature(a));
    t = host.facility.startTransaction();
    // An empty string is accepted and clears the value, so the signature reads "" again.
    assertTrue(helper.updateSignature(t.getTransactionObject(a), ""));
    t.commit();
    assertEquals("", helper.getSignature(a));
  }

  @Test
  public void stereotypeShowsTheClassName() {
    // The class name, node, is shown between guillemets.
    assertEquals("\u00ABnode\u00BB", new StereotypeSignatureHelper().getSignature(a));
  }

  @Test
  public void creatorAddsANamedChildButNotForThePlaceholder() throws Exception {
    TextSignatureHelper text = new TextSignatureHelper(host.name);
    FacilityObjectCreator creator = new FacilityObjectCreator(new DefaultSignatureHelper("<new>") {
      public String getSignature(Object object) {
        return text.getSignature(object);
      }

      public boolean updateSignature(Object object, String signature) throws SyntaxException {
        return text.updateSignature(object, signature);
      }
    }, host.node, host.children);
    // The creator shows the placeholder and not a's name "Entity", even though the text helper
    // would give that name.
    assertEquals("<new>", creator.getSignature(a));
    Transaction t = host.facility.startTransaction();
    // Typing the placeholder back unchanged returns false and creates no child.
    assertFalse(creator.updateSignature(t.getTransactionObject(a), "<new>"));
    // Any other text creates a node in a's children named by that text.
    assertTrue(creator.updateSignature(t.getTransactionObject(a), "Child"));
    t.commit();
    List<?> children = (List<?>)a.get(host.children);
    // There is one child only, which confirms that the placeholder created none.
    assertEquals(1, children.size());
    assertEquals("Child", ((FacilityObject)children.get(0)).get(host.name));
    // After the child exists, the creator's signature is empty and no longer the placeholder.
    assertEquals("", creator.getSignature(a));
  }
}
