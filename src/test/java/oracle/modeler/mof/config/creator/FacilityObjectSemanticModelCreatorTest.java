/*
 * Tests creating a node whose name is typed in place. A config's semantic model creator is
 * overridden to edit the shape's first child, a label graphic whose config provides a name editor.
 * After attachModel, the test waits for the event queue and takes the editor from the view's
 * interactor. Committing a typed name gives the object that name and posts one create event;
 * aborting removes the shape and posts nothing.
 */
package oracle.modeler.mof.config.creator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ilog.views.IlvGraphic;
import ilog.views.IlvManager;

import java.awt.EventQueue;

import oracle.modeler.config.ModelerConfig;
import oracle.modeler.mof.TestHost;
import oracle.modeler.mof.config.AbstractFacilityObjectNodeConfig;
import oracle.modeler.mof.edit.interactor.FacilityObjectInPlaceEditorProvider;
import oracle.modeler.mof.edit.interactor.TextSignatureHelper;
import oracle.modeler.ref.ElementReferenceManager;
import oracle.modeler.shape.config.CreateContext;
import oracle.modeler.shape.config.SemanticModelCreator;
import oracle.modeler.shape.edit.ModelerEditInteractor;
import oracle.modeler.shape.edit.SignatureInPlaceEditor;
import oracle.modeler.shape.edit.SignatureInPlaceEditorProvider;
import oracle.mof.model.FacilityObject;

import org.junit.Test;

public class FacilityObjectSemanticModelCreatorTest {

  private final TestHost host = new TestHost().installed();
  private final ModelerConfig labelConfig = new ModelerConfig() {};
  /**
   * getEditGraphic returns the first child of the created shape, which is the label graphic that
   * create adds, so the editor opens on that label.
   */
  private final AbstractFacilityObjectNodeConfig config = new AbstractFacilityObjectNodeConfig(host.node) {
    @Override
    protected SemanticModelCreator createSemanticModelCreator() {
      return new FacilityObjectSemanticModelCreator(this, getMOFType()) {
        @Override
        protected IlvGraphic getEditGraphic(CreateContext createContext) {
          return ((IlvManager)createContext.getGraphic()).getObjects().get(0);
        }
      };
    }
  };

  /** Creates a node with a label and returns the editor the typed name goes to. */
  private SignatureInPlaceEditor create(IlvManager shape) throws Exception {
    IlvGraphic label = new IlvGraphic(0, 0, 100, 20);
    shape.addObject(label);
    // The label carries labelConfig, and the test puts a SignatureInPlaceEditorProvider on it, so
    // the editor opened for the label comes from that provider.
    ModelerConfig.setConfig(label, labelConfig);
    CreateContext cc = new CreateContext(config, host.context, host.view, host.grapher, shape);
    ((SemanticModelCreator)config.getExtension(SemanticModelCreator.class)).attachModel(cc);
    // Running an empty task with invokeAndWait lets any event-queue work queued before it finish
    // first, so the editor is in place when the view's interactor is read.
    EventQueue.invokeAndWait(() -> {});
    return (SignatureInPlaceEditor)((ModelerEditInteractor)host.view.getInteractor()).getEditor();
  }

  @Test
  public void typedNameCommitsTheNewObject() throws Exception {
    labelConfig.putExtension(SignatureInPlaceEditorProvider.class,
                             new FacilityObjectInPlaceEditorProvider(new TextSignatureHelper(host.name)));
    IlvManager shape = new IlvManager(0, 0, 100, 50);
    // After the typed name is committed, the object has name "New" and exactly one event has been
    // posted.
    create(shape).commitEdit("New");
    FacilityObject fo = (FacilityObject)ElementReferenceManager.getElementReference(shape).get(host.ideContext);
    assertEquals("New", fo.get(host.name));
    assertEquals(1, host.posted().size());

    IlvManager aborted = new IlvManager(0, 0, 100, 50);
    // Aborting the edit removes the shape from its manager and posts no further event, so the
    // count stays at 1.
    create(aborted).abort();
    assertNull(aborted.getGraphicBag());
    assertEquals(1, host.posted().size());
  }
}
