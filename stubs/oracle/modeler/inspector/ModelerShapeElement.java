// Stand-in for the host's modeler: the element the property inspector shows for a shape, with
// its observers.
package oracle.modeler.inspector;

import ilog.views.IlvGraphic;

import java.util.ArrayList;
import java.util.List;

import oracle.bali.inspector.PropertyModel;
import oracle.diagram.core.context.DiagramContext;
import oracle.ide.Context;
import oracle.ide.model.Element;
import oracle.ide.model.Observer;
import oracle.ide.model.UpdateMessage;
import oracle.modeler.config.ModelerContext;

public abstract class ModelerShapeElement implements Element {

  private final DiagramContext _diagramContext;
  private final IlvGraphic _graphic;
  private final List<Observer> _observers = new ArrayList<Observer>();
  private boolean _adjusting;

  public ModelerShapeElement(DiagramContext dc, IlvGraphic g) {
    _diagramContext = dc;
    _graphic = g;
  }

  public IlvGraphic getGraphic() {
    return _graphic;
  }

  public Context getContext() {
    return ModelerContext.getContext(_diagramContext).getIdeContext();
  }

  /** True while the inspector itself writes the element. */
  public boolean isAdjusting() {
    return _adjusting;
  }

  public void setAdjusting(boolean adjusting) {
    _adjusting = adjusting;
  }

  public void attach(Observer observer) {
    _observers.add(observer);
  }

  public void notifyObservers(Object subject, UpdateMessage message) {
    for (Observer observer : new ArrayList<Observer>(_observers))
      observer.update(subject, message);
  }

  protected abstract PropertyModel createDataModel(Context context);

  public abstract void endInspection();
}
