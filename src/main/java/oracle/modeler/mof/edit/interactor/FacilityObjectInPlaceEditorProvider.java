/*
 * Creates in-place editors that run edits through a Facility transaction, passing on the
 * provider's signature helper and auto-reinvoke setting. When the edit context carries a
 * FacilityObjectFactory, the factory itself becomes the edited object, which puts
 * FacilityObjectInPlaceEditor into create mode; otherwise the superclass picks the edited object.
 */
package oracle.modeler.mof.edit.interactor;

import oracle.diagram.framework.interaction.EditInteractor;
import oracle.diagram.framework.interaction.InPlaceEditContext;
import oracle.diagram.framework.interaction.InPlaceEditor;
import oracle.modeler.shape.edit.SignatureHelper;
import oracle.modeler.shape.edit.SignatureInPlaceEditorProvider;

public class FacilityObjectInPlaceEditorProvider extends SignatureInPlaceEditorProvider {
    public FacilityObjectInPlaceEditorProvider(final SignatureHelper sigHelper,
                                               final boolean autoReinvoke) {
        super(sigHelper, autoReinvoke);
    }

    public FacilityObjectInPlaceEditorProvider(final SignatureHelper sigHelper) {
        super(sigHelper);
    }

    protected InPlaceEditor createEditor(EditInteractor editInteractor,
                                         InPlaceEditContext initialContext,
                                         Object editObject) {
        return new FacilityObjectInPlaceEditor(editInteractor, initialContext,
                                               isAutoReinvoke(), editObject,
                                               getSignatureHelper());
    }

    @Override
    public InPlaceEditor getInPlaceEditorForGraphic(final EditInteractor editInteractor,
                                                    final InPlaceEditContext initialContext) {
        FacilityObjectFactory fac =
            (FacilityObjectFactory)initialContext.getProperty(FacilityObjectFactory.class);
        // The factory takes precedence over any element the superclass would find for the graphic.
        if (fac != null) {
            return createEditor(editInteractor, initialContext, fac);
        }
        return super.getInPlaceEditorForGraphic(editInteractor, initialContext);
    }
}
