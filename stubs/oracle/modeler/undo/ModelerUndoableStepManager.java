// Stand-in for the host's modeler: the undo history of a diagram, told of the steps that can't
// be undone.
package oracle.modeler.undo;

public class ModelerUndoableStepManager {

  private int _nonUndoableSteps;

  public void nonUndoableStepPerformed() {
    _nonUndoableSteps++;
  }
}
