package oracle.modeler.mof.res;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * The type ModelerMOFResources is the resource bundle providing the modeler MOF message texts.
 * See base class {@link ListResourceBundle} for details.
 */

public class ModelerMOFResources extends ListResourceBundle {

  private static ResourceBundle instance;

  /**
   * Gets the shared ModelerMOFResources bundle, loading it on first use.
   *
   * @return bundle
   */
  public static final ResourceBundle getBundle() {
    // The bundle is cached on the first call, so its locale is the default locale at that moment;
    // later changes to the default locale are not picked up.
    if (instance == null) {
      instance = ResourceBundle.getBundle("oracle.modeler.mof.res.ModelerMOFResources");
    }
    return instance;
  }

  /**
   * Gets value for the specified key
   *
   * @param key
   * @return value
   */
  public static String get(String key) {
    // Throws MissingResourceException when the key is in no bundle in the locale chain.
    return getBundle().getString(key);
  }

  /**
   * Gets value for the specified key.
   *
   * @param key
   * @return value
   */
  public static String res(String key) {
    return get(key);
  }

  /**
   * Formats value for the specified key using parameter objects.
   *
   * @param key
   * @param arguments
   * @return formated value
   */
  public static String format(String key, Object... arguments) {
    // The text is a MessageFormat pattern, so a literal apostrophe must be written as two. For
    // example, SIMPLERELATIONSHIPEDGESTRUCTUREFORMAT_TEXT with arguments "A" and "B" gives "A -
    // B".
    return MessageFormat.format(get(key),arguments);
  }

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
   * Each row is a key and its English text. Locale bundles must use the same key strings, or
   * lookups fall back to these values.
   */
  static final Object[][] contents = {
    {ModelerMOFResources.SYNTAXERROR_TITLE, "Syntax Error"},
    {ModelerMOFResources.VALIDATIONERROR_TITLE, "Validation Error"},
    {ModelerMOFResources.VALIDATIONERROR_NOMESSAGE_TEXT, "Unspecified error"},
    {ModelerMOFResources.DNDERROR_TITLE, "Drop Error"},
    {ModelerMOFResources.DNDERROR_TEXT, "Could not drop all the objects: \n {0}"},
    {ModelerMOFResources.SIMPLERELATIONSHIPEDGESTRUCTUREFORMAT_TEXT, "{0} - {1}"},
};

  // Keys:
  public static final String SYNTAXERROR_TITLE = "SyntaxError.title";
  public static final String VALIDATIONERROR_TITLE = "ValidationError.title";
  public static final String VALIDATIONERROR_NOMESSAGE_TEXT = "ValidationError.nomessage.text";
  public static final String DNDERROR_TITLE = "DnDError.title";
  public static final String DNDERROR_TEXT = "DnDError.text";
  /** The key for SimpleRelationShip edge */
  public static final String SIMPLERELATIONSHIPEDGESTRUCTUREFORMAT_TEXT = "SimpleRelationshipEdgeStructureFormat.text";

}
