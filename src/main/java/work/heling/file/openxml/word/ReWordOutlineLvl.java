/*
 * Holds the style ids that the paragraph methods pass to RcOwDocument.addParagraph; level 7 has no
 * constant here and is written as a literal.
 */
package work.heling.file.openxml.word;

public class ReWordOutlineLvl {
    public static final String LEVEL_0 = "Normal";   ///< 一般
    public static final String LEVEL_0_INDENT = "NormalIndent";   ///< 一般
    public static final String LEVEL_1 = "Heading1";      ///< 标题1
    public static final String LEVEL_2 = "Heading2";      ///< 标题2
    public static final String LEVEL_3 = "Heading3";      ///< 标题3
    public static final String LEVEL_4 = "Heading4";      ///< 标题4
    public static final String LEVEL_5 = "Heading5";      ///< 标题5
    public static final String LEVEL_6 = "Heading6";      ///< 标题6
}
