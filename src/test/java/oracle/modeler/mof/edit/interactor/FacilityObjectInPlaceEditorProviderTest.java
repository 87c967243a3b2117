/*
 * Checks the in-place editor that the provider makes for a label inside an object's shape. The
 * tests show that edit() puts the editor on a transaction object for the shown object, and that
 * commitEdit hands the text to a SignatureHelper and then commits or rolls back. The constructor
 * commits A, shows it as a 100x50 manager and adds a label as the graphic being edited. open()
 * builds the editor through the provider and starts editing. The tests cover trimming and a repeat
 * commit, a syntax error that reopens the editor, and a factory that fails during a create.
 */
package oracle.modeler.mof.edit.interactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ilog.views.IlvGraphic;
import ilog.views.IlvManager;

import oracle.diagram.framework.interaction.InPlaceEditContext;
import oracle.javatools.dialogs.MessageDialog;
import oracle.modeler.config.ModelerConfig;
import oracle.modeler.mof.TestHost;
import oracle.modeler.shape.config.CreateContext;
import oracle.modeler.shape.edit.ModelerEditInteractor;
import oracle.modeler.shape.edit.SignatureHelper;
import oracle.modeler.shape.edit.SyntaxException;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.TransactionObject;

import org.junit.Test;

public class FacilityObjectInPlaceEditorProviderTest {

  private final TestHost host = new TestHost().installed();
  private final FacilityObject a;
  private final InPlaceEditContext context;

  public FacilityObjectInPlaceEditorProviderTest() throws Exception {
    a = host.commit(host.node, host.name, "A");
    IlvManager shape = host.show(a, host.grapher, new IlvManager(0, 0, 100, 50));
    IlvGraphic label = new IlvGraphic(0, 0, 100, 20);
    shape.addObject(label);
    context = new InPlaceEditContext(host.grapher, shape, label);
  }

  private FacilityObjectInPlaceEditor open(SignatureHelper helper) {
    FacilityObjectInPlaceEditorProvider provider = new FacilityObjectInPlaceEditorProvider(helper);
    FacilityObjectInPlaceEditor editor =
      (FacilityObjectInPlaceEditor)provider.getInPlaceEditorForGraphic(new ModelerEditInteractor(context), context);
    editor.edit();
    return editor;
  }

  @Test
  public void typedTextIsCommittedTrimmed() {
    FacilityObjectInPlaceEditor editor = open(new TextSignatureHelper(host.name));
    // The text "  B " is stored as "B", with the spaces trimmed before the helper sees it.
    assertTrue(editor.commitEdit("  B "));
    assertEquals("B", a.get(host.name));

    // reinvoked after the commit: a new transaction
    editor.edit();
    // A second edit after a commit works because edit() starts over on a new transaction.
    assertTrue(editor.commitEdit("C"));
    assertEquals("C", a.get(host.name));

    editor.edit();
    // Committing the value it already holds returns false.
    assertFalse(editor.commitEdit("C"));
    // rolled back: the editor is back on the object itself
    assertSame(a, editor.getEditObject());
  }

  @Test
  public void syntaxErrorShowsDialogAndReopensTheEditor() {
    FacilityObjectInPlaceEditor editor = open(new SignatureHelper() {
      public String getSignature(Object object) {
        return "";
      }

      public boolean updateSignature(Object object, String signature) throws SyntaxException {
        ((TransactionObject)object).set(host.name, signature);
        throw new SyntaxException("unreadable");
      }
    });
    assertFalse(editor.commitEdit("?"));
    assertEquals("Syntax Error: unreadable", MessageDialog.getLastMessage());
    // The name is still "A", so the transaction was not committed.
    assertEquals("A", a.get(host.name));
    // The editor is open again on a transaction object, so the user can correct the text.
    assertTrue(editor.getEditObject() instanceof TransactionObject);
  }

  @Test
  public void failingFactoryAbortsTheCreate() {
    IlvGraphic created = new IlvGraphic(0, 100, 100, 50);
    // The CreateContext marks this edit as part of creating the graphic created, which is 100x50
    // at (0,100).
    context.setProperty(CreateContext.class, new CreateContext(new ModelerConfig() {}, host.context, host.view, host.grapher, created));
    context.setProperty(FacilityObjectFactory.class, (FacilityObjectFactory)(t, c) -> {
      throw new IllegalStateException("cannot create");
    });
    open(new TextSignatureHelper(host.name));
    // The factory failed, so the new graphic is not in any bag once open() returns.
    assertNull(created.getGraphicBag());
  }
}
