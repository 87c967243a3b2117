// Stand-in for the host's graphics library: what holds graphics.
package ilog.views;

public interface IlvGraphicBag {
}
