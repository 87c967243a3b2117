// Stand-in for the host IDE: message dialogs. No window opens; the dialog prints one line.
package oracle.javatools.dialogs;

import java.awt.Component;

public final class MessageDialog {

  private static String _last;

  private MessageDialog() {
  }

  public static void error(Component parent, String message, String title, String helpTopic) {
    _last = title + ": " + message;
    System.err.println(_last);
  }

  /** The line of the last dialog shown. */
  public static String getLastMessage() {
    return _last;
  }
}
