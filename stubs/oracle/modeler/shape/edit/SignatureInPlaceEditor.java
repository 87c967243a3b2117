// Stand-in for the host's modeler: an in-place editor of an object's signature. edit() caches
// the signature; the text the user commits goes to setObjectLabel.
package oracle.modeler.shape.edit;

import ilog.views.IlvGraphic;

import oracle.diagram.framework.interaction.EditInteractor;
import oracle.diagram.framework.interaction.InPlaceEditContext;
import oracle.diagram.framework.interaction.InPlaceEditor;

public abstract class SignatureInPlaceEditor extends InPlaceEditor {

  private final boolean _autoReinvoke;
  private final Object _editObject;
  private final SignatureHelper _sigHelper;
  private String _cachedSignature;

  public SignatureInPlaceEditor(EditInteractor editInteractor, InPlaceEditContext initialContext,
                                boolean autoReinvoke, Object editObject, SignatureHelper sigHelper) {
    super(editInteractor, initialContext);
    _autoReinvoke = autoReinvoke;
    _editObject = editObject;
    _sigHelper = sigHelper;
  }

  protected Object getEditObject() {
    return _editObject;
  }

  protected SignatureHelper getSignatureHelper() {
    return _sigHelper;
  }

  protected String getCachedSignature() {
    return _cachedSignature;
  }

  @Override
  public void edit() {
    _cachedSignature = _sigHelper.getSignature(getEditObject());
  }

  @Override
  public void abort() {
    _cachedSignature = null;
  }

  /** Opens the editor again when asked to, or always when it reinvokes itself. */
  protected void reinvoke(boolean reopen) {
    if (reopen || _autoReinvoke)
      edit();
  }

  protected abstract boolean setObjectLabel(IlvGraphic graphic, String label);

  /** The user commits the typed text. */
  public boolean commitEdit(String text) {
    return setObjectLabel(getContext().getEditGraphic(), text);
  }
}
