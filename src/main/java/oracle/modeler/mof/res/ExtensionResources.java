package oracle.modeler.mof.res;

import java.util.ListResourceBundle;

/**
 * The type ExtensionResources is the resource bundle of the modeler MOF extension texts.
 * See base class {@link ListResourceBundle} for details.
 */

public class ExtensionResources extends ListResourceBundle {

  /**
   * Gets the descriptors array.
   *
   * @return the descriptors array
   */
  @Override
  public Object[][] getContents() {
    return contents;
  }

  /**
   * No extension text is read yet, so there are no rows.
   */
  static final Object[][] contents = {
};

}
