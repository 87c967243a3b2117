// Stand-in for the host IDE: the context of an action, its view and its project.
package oracle.ide;

import oracle.ide.model.Project;
import oracle.ide.view.View;

public class Context {

  private final View _view;
  private final Project _project;

  public Context(View view, Project project) {
    _view = view;
    _project = project;
  }

  public View getView() {
    return _view;
  }

  public Project getProject() {
    return _project;
  }
}
