// Stand-in for the host's modeler: once pushed on a view, asks the provider that the edit
// graphic's config holds for an editor, and starts it.
package oracle.modeler.shape.edit;

import ilog.views.IlvManagerView;

import oracle.diagram.framework.interaction.EditInteractor;
import oracle.diagram.framework.interaction.InPlaceEditContext;
import oracle.diagram.framework.interaction.InPlaceEditor;
import oracle.modeler.config.ModelerConfig;

public class ModelerEditInteractor extends EditInteractor {

  private final InPlaceEditContext _context;
  private InPlaceEditor _editor;

  public ModelerEditInteractor(InPlaceEditContext context) {
    _context = context;
  }

  @Override
  protected void attach(IlvManagerView view) {
    SignatureInPlaceEditorProvider provider = (SignatureInPlaceEditorProvider)ModelerConfig
      .getConfig(_context.getEditGraphic()).getExtension(SignatureInPlaceEditorProvider.class);
    _editor = provider.getInPlaceEditorForGraphic(this, _context);
    _editor.edit();
  }

  public InPlaceEditor getEditor() {
    return _editor;
  }
}
