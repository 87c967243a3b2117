package oracle.modeler.mof.res;

import java.util.ListResourceBundle;

/**
 * The type ModelerMOFResources_ja is an extension of ListResourceBundle.
 * It binds the ModelerMOFResources keys to their Japanese values.
 */

public class ModelerMOFResources_ja extends ListResourceBundle {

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
   * These keys must equal the ModelerMOFResources key strings exactly. Any key missing here is
   * resolved from the base bundle through the parent chain.
   */
  static final Object[][] contents = {
    {ModelerMOFResources_ja.SYNTAXERROR_TITLE, "構文エラー"},
    {ModelerMOFResources_ja.VALIDATIONERROR_TITLE, "検証エラー"},
    {ModelerMOFResources_ja.VALIDATIONERROR_NOMESSAGE_TEXT, "未指定のエラー"},
    {ModelerMOFResources_ja.DNDERROR_TITLE, "ドロップ エラー"},
    {ModelerMOFResources_ja.DNDERROR_TEXT, "オブジェクトをすべてドロップできませんでした: \n {0}"},
    {ModelerMOFResources_ja.SIMPLERELATIONSHIPEDGESTRUCTUREFORMAT_TEXT, "{0} - {1}"},
};

/** The key for SyntaxError.title */
public static final String SYNTAXERROR_TITLE = "SyntaxError.title";
/** The key for ValidationError.title */
public static final String VALIDATIONERROR_TITLE = "ValidationError.title";
/** The key for ValidationError.nomessage.text */
public static final String VALIDATIONERROR_NOMESSAGE_TEXT = "ValidationError.nomessage.text";
/** The key for DnDError.title */
public static final String DNDERROR_TITLE = "DnDError.title";
/** The key for DnDError.text */
public static final String DNDERROR_TEXT = "DnDError.text";
/** The key for SimpleRelationShip edge */
public static final String SIMPLERELATIONSHIPEDGESTRUCTUREFORMAT_TEXT = "SimpleRelationshipEdgeStructureFormat.text";

}
