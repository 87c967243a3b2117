// Stand-in for the host's graphics library: a link from one graphic to another.
package ilog.views;

public class IlvLinkImage extends IlvGraphic {

  private final IlvGraphic _from;
  private final IlvGraphic _to;

  public IlvLinkImage(IlvGraphic from, IlvGraphic to) {
    super(0, 0, 0, 0);
    _from = from;
    _to = to;
  }

  public IlvGraphic getFrom() {
    return _from;
  }

  public IlvGraphic getTo() {
    return _to;
  }
}
