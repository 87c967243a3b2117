// Stand-in for the host IDE: an observer of an element's changes.
package oracle.ide.model;

public interface Observer {

  void update(Object observed, UpdateMessage change);
}
