// Stand-in for the host's graphics library: an interactor that a view runs once it is pushed.
package ilog.views;

public abstract class IlvManagerViewInteractor {

  protected abstract void attach(IlvManagerView view);
}
