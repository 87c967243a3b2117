// Stand-in for the host IDE: reports unexpected exceptions.
package oracle.ide.feedback;

public final class FeedbackManager {

  private FeedbackManager() {
  }

  public static void reportException(Throwable t) {
    t.printStackTrace();
  }
}
