// Stand-in for the host's graphics library: a translation and a zoom, applied to points in place.
package ilog.views;

public class IlvTransformer {

  private final float _tx;
  private final float _ty;
  private final float _zoom;

  public IlvTransformer(float tx, float ty, float zoom) {
    _tx = tx;
    _ty = ty;
    _zoom = zoom;
  }

  public void apply(IlvPoint p) {
    p.setLocation(p.x * _zoom + _tx, p.y * _zoom + _ty);
  }

  public void inverse(IlvPoint p) {
    p.setLocation((p.x - _tx) / _zoom, (p.y - _ty) / _zoom);
  }
}
