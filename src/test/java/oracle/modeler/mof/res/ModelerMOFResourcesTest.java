/*
 * Checks that resource texts are read and formatted: in English through the helpers of
 * ModelerMOFResources, and in Japanese straight from the bundle.
 */
package oracle.modeler.mof.res;

import static org.junit.Assert.assertEquals;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.Test;

public class ModelerMOFResourcesTest {

  @Test
  public void englishTextsAreReadAndFormatted() {
    // The bundle is cached on first use, so the locale is set before it.
    Locale.setDefault(Locale.ENGLISH);
    assertEquals("Validation Error", ModelerMOFResources.get(ModelerMOFResources.VALIDATIONERROR_TITLE));
    assertEquals("A - B", ModelerMOFResources.format(ModelerMOFResources.SIMPLERELATIONSHIPEDGESTRUCTUREFORMAT_TEXT, "A", "B"));
    // The argument "gone" is placed after the colon and a line break.
    assertEquals("Could not drop all the objects: \n gone",
                 ModelerMOFResources.format(ModelerMOFResources.DNDERROR_TEXT, "gone"));
  }

  @Test
  public void japaneseTextsAreReadAndFormatted() {
    // The Japanese bundle is asked for by locale, so the default locale and any cached bundle play
    // no part.
    ResourceBundle ja = ResourceBundle.getBundle(ModelerMOFResources.class.getName(), Locale.JAPANESE);
    assertEquals("構文エラー", ja.getString(ModelerMOFResources.SYNTAXERROR_TITLE));
    assertEquals("ドロップ エラー", ja.getString(ModelerMOFResources.DNDERROR_TITLE));
    assertEquals("オブジェクトをすべてドロップできませんでした: \n gone",
                 MessageFormat.format(ja.getString(ModelerMOFResources.DNDERROR_TEXT), "gone"));
  }
}
