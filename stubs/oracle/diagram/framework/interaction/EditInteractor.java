// Stand-in for the host's diagram framework: the interactor that runs an in-place editor.
package oracle.diagram.framework.interaction;

import ilog.views.IlvManagerViewInteractor;

public abstract class EditInteractor extends IlvManagerViewInteractor {
}
