// Stand-in for the host IDE: a listener to the IDE's lifecycle events.
package oracle.ide;

public interface IdeListener {

  void addinsLoaded(IdeEvent ideEvent);

  void mainWindowOpened(IdeEvent ideEvent);

  void mainWindowClosing(IdeEvent ideEvent);
}
