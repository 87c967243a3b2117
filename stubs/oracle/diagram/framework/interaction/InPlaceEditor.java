// Stand-in for the host's diagram framework: an editor opened in place on a graphic.
package oracle.diagram.framework.interaction;

public abstract class InPlaceEditor {

  private final InPlaceEditContext _context;

  protected InPlaceEditor(EditInteractor editInteractor, InPlaceEditContext context) {
    _context = context;
  }

  public InPlaceEditContext getContext() {
    return _context;
  }

  public abstract void edit();

  public abstract void abort();
}
