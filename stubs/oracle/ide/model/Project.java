// Stand-in for the host IDE: a project of the workspace.
package oracle.ide.model;

public class Project {
}
