/*
 * Checks that showValidationException shows the exception message, or "Unspecified error" when the
 * message is null, after the "Validation Error" title, in the language of the default locale.
 */
package oracle.modeler.mof.util;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import oracle.javatools.dialogs.MessageDialog;
import oracle.mof.model.ValidationException;

import org.junit.Test;

public class ValidationUtilTest {

  @Test
  public void showsTheMessageOrUnspecifiedError() {
    // The locale is restored in finally, so the locale change does not leak into other tests.
    Locale saved = Locale.getDefault();
    try {
      Locale.setDefault(Locale.ENGLISH);
      ValidationUtil.showValidationException(null, new ValidationException("Node.name must be set"));
      assertEquals("Validation Error: Node.name must be set", MessageDialog.getLastMessage());
      ValidationUtil.showValidationException(null, new ValidationException(null));
      assertEquals("Validation Error: Unspecified error", MessageDialog.getLastMessage());
      Locale.setDefault(Locale.JAPANESE);
      // The Japanese text appears even after English was shown, so the lookup follows the default
      // locale at each call.
      ValidationUtil.showValidationException(null, new ValidationException(null));
      assertEquals("検証エラー: 未指定のエラー", MessageDialog.getLastMessage());
    } finally {
      Locale.setDefault(saved);
    }
  }
}
