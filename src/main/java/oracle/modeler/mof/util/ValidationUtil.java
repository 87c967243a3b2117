/*
 * Shows a ValidationException to the user as an error dialog, titled from the modeler MOF resource
 * bundle, and substitutes a bundled placeholder text when the exception carries no message.
 */
package oracle.modeler.mof.util;

import java.awt.Component;
import java.util.ResourceBundle;

import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.util.BundleLoader;
import oracle.modeler.mof.res.ModelerMOFResources;
import oracle.mof.model.ValidationException;

public final class ValidationUtil {

  private ValidationUtil() {
  }

  public static void showValidationException(Component parent, final ValidationException vex) {
    ResourceBundle bundle = BundleLoader.getBundle(ModelerMOFResources.class.getName(), ValidationUtil.class.getClassLoader());
    String title = bundle.getString(ModelerMOFResources.VALIDATIONERROR_TITLE);
    String msg = vex.getMessage();
    // A null message would leave the dialog body empty, so the bundle's no-message text is shown
    // instead.
    if (msg == null) {
      msg = bundle.getString(ModelerMOFResources.VALIDATIONERROR_NOMESSAGE_TEXT);
    }
    MessageDialog.error(parent, msg, title, null);
  }
}
