// Stand-in for the host's modeler: provides in-place editors of signatures.
package oracle.modeler.shape.edit;

import oracle.diagram.framework.interaction.EditInteractor;
import oracle.diagram.framework.interaction.InPlaceEditContext;
import oracle.diagram.framework.interaction.InPlaceEditor;
import oracle.modeler.config.ModelerContext;
import oracle.modeler.ref.ElementReferenceManager;

public abstract class SignatureInPlaceEditorProvider {

  private final SignatureHelper _sigHelper;
  private final boolean _autoReinvoke;

  public SignatureInPlaceEditorProvider(SignatureHelper sigHelper, boolean autoReinvoke) {
    _sigHelper = sigHelper;
    _autoReinvoke = autoReinvoke;
  }

  public SignatureInPlaceEditorProvider(SignatureHelper sigHelper) {
    this(sigHelper, false);
  }

  public SignatureHelper getSignatureHelper() {
    return _sigHelper;
  }

  public boolean isAutoReinvoke() {
    return _autoReinvoke;
  }

  protected abstract InPlaceEditor createEditor(EditInteractor editInteractor, InPlaceEditContext initialContext,
                                                Object editObject);

  /** An editor of the element behind the context's main graphic. */
  public InPlaceEditor getInPlaceEditorForGraphic(EditInteractor editInteractor, InPlaceEditContext initialContext) {
    ModelerContext context = ModelerContext.getContext(initialContext.getManager());
    Object element = ElementReferenceManager.getElementReference(initialContext.getMainObject()).get(context.getIdeContext());
    return createEditor(editInteractor, initialContext, element);
  }
}
