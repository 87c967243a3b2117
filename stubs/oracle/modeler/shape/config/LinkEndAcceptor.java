// Stand-in for the host's modeler: accepts the ends of a link being drawn.
package oracle.modeler.shape.config;

import ilog.views.IlvGraphic;
import ilog.views.IlvPoint;

public interface LinkEndAcceptor {

  boolean acceptOrigin(IlvPoint point, IlvGraphic source);

  boolean acceptDestination(IlvPoint point, IlvGraphic source, IlvGraphic destination);
}
