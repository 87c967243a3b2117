// Stand-in for the host's graphics library: the Swing component showing a manager.
package ilog.views;

import java.util.ArrayDeque;
import java.util.Deque;

import javax.swing.JComponent;

/**
 * Paints nothing and its transformer is fixed, unlike JViews, which draws its manager.
 */
public class IlvManagerView extends JComponent {

  private final IlvManager _manager;
  private final IlvTransformer _transformer;
  private final Deque<IlvManagerViewInteractor> _interactors = new ArrayDeque<IlvManagerViewInteractor>();

  public IlvManagerView(IlvManager manager, IlvTransformer transformer) {
    _manager = manager;
    _transformer = transformer;
  }

  public IlvManager getManager() {
    return _manager;
  }

  public IlvTransformer getTransformer() {
    return _transformer;
  }

  public void pushInteractor(IlvManagerViewInteractor interactor) {
    _interactors.push(interactor);
    interactor.attach(this);
  }

  public IlvManagerViewInteractor getInteractor() {
    return _interactors.peek();
  }
}
