// Stand-in for the host's diagram framework: whether a diagram takes a drop.
package oracle.diagram.framework.readonly;

import ilog.views.IlvGraphic;

import java.awt.datatransfer.Transferable;

import oracle.diagram.core.context.DiagramContext;

public final class ReadOnlyUtil {

  private ReadOnlyUtil() {
  }

  public static boolean checkWritableDrop(DiagramContext context, IlvGraphic target, Transferable transferable) {
    return !context.isReadOnly();
  }
}
