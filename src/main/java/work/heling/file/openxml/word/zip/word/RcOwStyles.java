/*
 * Builds the WordprocessingML styles part (styles.xml) of a .docx package as one string and writes
 * it to the path given at construction. createXmlFile is the only entry point. It opens w:styles
 * with namespace declarations taken from the ordered xmlns list that the constructor fills,
 * appends the document defaults, the latent-style settings and the style definitions, then closes
 * the root. Most style blocks are fixed text. Only the document defaults and the TableGrid style
 * read fonts, sizes, line spacing and table dimensions from the RoWordProperties field. Styles
 * refer to each other by styleId through w:link and w:basedOn, so a linked pair must be changed
 * together.
 */
package work.heling.file.openxml.word.zip.word;

import java.util.ArrayList;
import java.util.List;

import work.heling.file.RcFileUtil;
import work.heling.file.RcLine;
import work.heling.file.openxml.word.ReOwXmlnsType;
import work.heling.file.openxml.word.RoWordProperties;
import work.heling.file.openxml.word.zip.RiWord;

/**
 * 样式文件的生成。
 *
 */
public class RcOwStyles implements RiWord {

    /**
     * Destination file for the generated XML. It is stored as given and used only when
     * createXmlFile writes.
     */
    private String fullPath;
    /**
     * Source of the configurable values: body fonts, font size and line spacing for the document
     * defaults, and table fonts, size, row height, width and line spacing for TableGrid. The
     * constructor does not check it, so a null here surfaces as a NullPointerException only when
     * createXmlFile formats the defaults.
     */
    private RoWordProperties wordProperties;
    /**
     * Namespace prefixes declared on the root element, kept in insertion order. initXmlns fills it
     * once and later code only reads it. It is initialised at its declaration so it already exists
     * when the constructor body calls initXmlns.
     */
    private List<ReOwXmlnsType> xmlns = new ArrayList<>();

    /**
     * Stores both arguments and fills the namespace list. No XML is produced or written until
     * createXmlFile is called.
     */
    public RcOwStyles(String fullPath, RoWordProperties wordProperties) {
        this.fullPath = fullPath;
        this.wordProperties = wordProperties;
        initXmlns();
    }

    /**
     * Declares the full prefix set on the root; the markup emitted below uses only the w prefix.
     * Each entry becomes one xmlns attribute, so adding the same constant twice would repeat an
     * attribute name, which XML does not allow.
     */
    private void initXmlns() {
        xmlns.add(ReOwXmlnsType.W);
        xmlns.add(ReOwXmlnsType.R);
        xmlns.add(ReOwXmlnsType.W15);
        xmlns.add(ReOwXmlnsType.W14);
        xmlns.add(ReOwXmlnsType.M);
        xmlns.add(ReOwXmlnsType.WP);
        xmlns.add(ReOwXmlnsType.A);
        xmlns.add(ReOwXmlnsType.WP14);
        xmlns.add(ReOwXmlnsType.SL);
        xmlns.add(ReOwXmlnsType.MC);
        xmlns.add(ReOwXmlnsType.WNE);
        xmlns.add(ReOwXmlnsType.C);
        xmlns.add(ReOwXmlnsType.CDR);
        xmlns.add(ReOwXmlnsType.C14);
        xmlns.add(ReOwXmlnsType.DGM);
        xmlns.add(ReOwXmlnsType.PIC);
        xmlns.add(ReOwXmlnsType.XDR);
        xmlns.add(ReOwXmlnsType.DSP);
        xmlns.add(ReOwXmlnsType.V);
        xmlns.add(ReOwXmlnsType.O);
        xmlns.add(ReOwXmlnsType.XVML);
        xmlns.add(ReOwXmlnsType.W10);
        xmlns.add(ReOwXmlnsType.PVML);
        xmlns.add(ReOwXmlnsType.CPPR);
        xmlns.add(ReOwXmlnsType.ODX);
        xmlns.add(ReOwXmlnsType.ODC);
        xmlns.add(ReOwXmlnsType.ODQ);
        xmlns.add(ReOwXmlnsType.ODA);
        xmlns.add(ReOwXmlnsType.ODI);
        xmlns.add(ReOwXmlnsType.ODGM);
        xmlns.add(ReOwXmlnsType.B);
        xmlns.add(ReOwXmlnsType.W16SE);
        xmlns.add(ReOwXmlnsType.W16CID);
        xmlns.add(ReOwXmlnsType.WETP);
        xmlns.add(ReOwXmlnsType.WE);
        xmlns.add(ReOwXmlnsType.COMP);
        xmlns.add(ReOwXmlnsType.LC);
    }

    /**
     * Renders each list entry as xmlns:name="url" followed by a space, keeping list order. With W
     * first, the output starts with xmlns:w="..." using the URL from the enum. A non-empty list
     * therefore always yields a string ending in a space, and an empty list yields an empty string
     * and a root with no declarations.
     */
    private String createXmlnsXml() {
        StringBuilder sb = new StringBuilder();
        for (ReOwXmlnsType xmlnsType: xmlns) {
            String strXmln = String.format("xmlns:%s=\"%s\"", xmlnsType.getName(), xmlnsType.getUrl());
            sb.append(strXmln);
            sb.append(" ");
        }
        return sb.toString();
    }


    /**
     * 生成 styles.xml 文件。
     */
    @Override
    public void createXmlFile() {
        // The whole part is built in memory and handed to the writer in one call, not streamed.
        StringBuilder sb = new StringBuilder();

        // The trailing space from createXmlnsXml lands just before the closing angle bracket,
        // which XML permits.
        sb.append(String.format("<w:styles %s>", createXmlnsXml())); sb.append("\n");
        // The sections follow the sequence the WordprocessingML schema expects inside w:styles:
        // docDefaults, then latentStyles, then the style elements. Reordering these appends would
        // break that sequence.
        sb.append(createDocDefaultsXml());sb.append("\n");
        sb.append(createLatentStylesXml());sb.append("\n");
        sb.append(createStylesXml());
        sb.append("</w:styles>");

        // Writes to the path given at construction, passing the charset name utf-8. Behaviour for
        // an existing file or an I/O failure is left to RcFileUtil.write2File.
        RcFileUtil.write2File(sb.toString(), fullPath, "utf-8");
    }


    /**
     * 创建潜在样式
     */
    private String createLatentStylesXml() {
        // The attributes on w:latentStyles set the defaults for every built-in style not listed:
        // not locked, priority 99, semi-hidden, unhidden on use, and not in the quick gallery.
        // Each lsdException overrides only the attributes it names. So heading 2 to heading 4,
        // which set just uiPriority and qFormat, still take semi-hidden and unhide-when-used as
        // true, while heading 1 turns both off. Entries use built-in names such as heading 1, not
        // styleIds such as Heading1.
        return "    <w:latentStyles w:defLockedState=\"false\" w:defUIPriority=\"99\" w:defSemiHidden=\"true\" w:defUnhideWhenUsed=\"true\" w:defQFormat=\"false\" w:count=\"267\">\n" +
                "        <w:lsdException w:name=\"Normal\" w:uiPriority=\"0\" w:semiHidden=\"false\" w:unhideWhenUsed=\"false\" w:qFormat=\"true\"/>\n" +
                "        <w:lsdException w:name=\"Normal Indent\" w:uiPriority=\"0\" w:semiHidden=\"false\" w:unhideWhenUsed=\"false\" w:qFormat=\"true\"/>\n" +
                "        <w:lsdException w:name=\"heading 1\" w:uiPriority=\"9\" w:semiHidden=\"false\" w:unhideWhenUsed=\"false\" w:qFormat=\"true\"/>\n" +
                "        <w:lsdException w:name=\"heading 2\" w:uiPriority=\"9\" w:qFormat=\"true\"/>\n" +
                "        <w:lsdException w:name=\"heading 3\" w:uiPriority=\"9\" w:qFormat=\"true\"/>\n" +
                "        <w:lsdException w:name=\"heading 4\" w:uiPriority=\"9\" w:qFormat=\"true\"/>\n" +
                "        <w:lsdException w:name=\"Title\" w:uiPriority=\"10\" w:semiHidden=\"false\" w:unhideWhenUsed=\"false\" w:qFormat=\"true\"/>\n" +
                "        <w:lsdException w:name=\"Default Paragraph Font\" w:uiPriority=\"1\"/>\n" +
                "        <w:lsdException w:name=\"Subtitle\" w:uiPriority=\"11\" w:semiHidden=\"false\" w:unhideWhenUsed=\"false\" w:qFormat=\"true\"/>\n" +
                "        <w:lsdException w:name=\"Emphasis\" w:uiPriority=\"20\" w:semiHidden=\"false\" w:unhideWhenUsed=\"false\" w:qFormat=\"true\"/>\n" +
                "        <w:lsdException w:name=\"Table Grid\" w:uiPriority=\"59\" w:semiHidden=\"false\" w:unhideWhenUsed=\"false\"/>\n" +
                "    </w:latentStyles>\n";
    }

    /**
     * Concatenates the style definitions in three groups: character styles, then paragraph styles,
     * then table styles. Each basedOn and link target named in one block is emitted by another
     * call here. DefaultParagraphFont, Normal and TableNormal serve as bases, and each XChar style
     * pairs with its paragraph style X. Removing one call therefore leaves dangling references in
     * the others.
     */
    private String createStylesXml() {
        StringBuilder sb = new StringBuilder();

        sb.append(styleXml_character_DefaultParagraphFont());
        sb.append(styleXml_character_HeaderChar());
        sb.append(styleXml_character_TitleChar());
        sb.append(styleXml_character_SubtitleChar());
        sb.append(styleXml_character_Hyperlink());
        sb.append(styleXml_character_Emphasis());
        sb.append(styleXml_character_Heading1Char());
        sb.append(styleXml_character_Heading2Char());
        sb.append(styleXml_character_Heading3Char());
        sb.append(styleXml_character_Heading4Char());
        sb.append(styleXml_character_Heading5Char());
        sb.append(styleXml_character_Heading6Char());
        sb.append(styleXml_character_Heading7Char());

        // Paragraph styles. Normal is the base that every other paragraph style here names in
        // basedOn.
        sb.append(styleXml_paragraph_Normal());
        sb.append(styleXml_paragraph_NormalIndent());
        sb.append(styleXml_paragraph_Caption());
        sb.append(styleXml_paragraph_Title());
        sb.append(styleXml_paragraph_Subtitle());
        sb.append(styleXml_paragraph_Header());
        sb.append(styleXml_paragraph_Heading1());
        sb.append(styleXml_paragraph_Heading2());
        sb.append(styleXml_paragraph_Heading3());
        sb.append(styleXml_paragraph_Heading4());
        sb.append(styleXml_paragraph_Heading5());
        sb.append(styleXml_paragraph_Heading6());
        sb.append(styleXml_paragraph_Heading7());

        // Table styles, with TableGrid based on TableNormal.
        sb.append(styleXml_table_TableNormal());
        sb.append(styleXml_table_TableGrid());

        return sb.toString();
    }

    /**
     * 文档默认样式
     */
    private String createDocDefaultsXml() {
        // Template with seven placeholders, filled in order by the format call below: four %s font
        // names for ASCII, high-ANSI, East Asian and complex-script text, then two %d sizes and
        // one %d line value. w:sz is in half-points, so a font size of 21 gives 10.5 pt. With
        // lineRule auto, w:line is in 240ths of a line, so 240 is single spacing and 360 is 1.5
        // lines. w:after 200 is in twentieths of a point, which is 10 pt after each paragraph
        // unless a style overrides it.
        String content = "    <w:docDefaults>\n" +
                "        <w:rPrDefault>\n" +
                "            <w:rPr>\n" +
                "                <w:rFonts w:ascii=\"%s\" w:hAnsi=\"%s\" w:eastAsia=\"%s\" w:cs=\"%s\"/>\n" +
                "                <w:sz w:val=\"%d\"/>\n" +
                "                <w:szCs w:val=\"%d\"/>\n" +
                "                <w:lang w:val=\"en-US\" w:eastAsia=\"en-US\" w:bidi=\"ar-SA\"/>\n" +
                "            </w:rPr>\n" +
                "        </w:rPrDefault>\n" +
                "        <w:pPrDefault>\n" +
                "            <w:pPr>\n" +
                "                <w:spacing w:after=\"200\" w:line=\"%d\" w:lineRule=\"auto\"/>\n" +
                "            </w:pPr>\n" +
                "        </w:pPrDefault>\n" +
                "    </w:docDefaults>\n";

        // The font size feeds both sz and szCs, so complex-script text gets the same size as the
        // rest. The %d placeholders need integral values from the getters, or String.format throws
        // IllegalFormatConversionException. A null font name is printed as the text null.
        return String.format(content,
                wordProperties.getFontAscii(),
                wordProperties.getFontHAnsi(),
                wordProperties.getFontEastAsia(),
                wordProperties.getFontCs(),
                wordProperties.getFontSize(),
                wordProperties.getFontSize(),
                wordProperties.getLineSpacing());
    }

    /**
     * Default character style (w:default true) with no run properties. Every other character style
     * in this class is based on it.
     */
    private String styleXml_character_DefaultParagraphFont() {
        return "    <w:style w:type=\"character\" w:styleId=\"DefaultParagraphFont\" w:default=\"true\">\n" +
                "        <w:name w:val=\"Default Paragraph Font\"/>\n" +
                "        <w:uiPriority w:val=\"1\"/>\n" +
                "        <w:semiHidden/>\n" +
                "        <w:unhideWhenUsed/>\n" +
                "    </w:style>\n";
    }

    /**
     * Character half of the Header pair. Its w:link names the paragraph style Header, which links
     * back to HeaderChar. It carries no run properties of its own.
     */
    private String styleXml_character_HeaderChar() {
        return "    <w:style w:type=\"character\" w:styleId=\"HeaderChar\" w:customStyle=\"true\">\n" +
                "        <w:name w:val=\"Header Char\"/>\n" +
                "        <w:basedOn w:val=\"DefaultParagraphFont\"/>\n" +
                "        <w:link w:val=\"Header\"/>\n" +
                "        <w:uiPriority w:val=\"99\"/>\n" +
                "        <w:rsid w:val=\"00841CD9\"/>\n" +
                "    </w:style>\n";
    }

    /**
     * Its run properties copy those of the Title paragraph style, so a change to one should be
     * mirrored in the other. sz 52 half-points is 26 pt. w:spacing 5 twentieths of a point widens
     * letter spacing by 0.25 pt. kern 28 enables kerning from 14 pt upward.
     */
    private String styleXml_character_TitleChar() {
        return "    <w:style w:type=\"character\" w:styleId=\"TitleChar\" w:customStyle=\"true\">\n" +
                "        <w:name w:val=\"Title Char\"/>\n" +
                "        <w:basedOn w:val=\"DefaultParagraphFont\"/>\n" +
                "        <w:link w:val=\"Title\"/>\n" +
                "        <w:uiPriority w:val=\"10\"/>\n" +
                "        <w:rsid w:val=\"00841CD9\"/>\n" +
                "        <w:rPr>\n" +
                "            <w:rFonts w:asciiTheme=\"majorHAnsi\" w:hAnsiTheme=\"majorHAnsi\" w:eastAsiaTheme=\"majorEastAsia\" w:cstheme=\"majorBidi\"/>\n" +
                "            <w:color w:val=\"17365D\" w:themeColor=\"text2\" w:themeShade=\"BF\"/>\n" +
                "            <w:spacing w:val=\"5\"/>\n" +
                "            <w:kern w:val=\"28\"/>\n" +
                "            <w:sz w:val=\"52\"/>\n" +
                "            <w:szCs w:val=\"52\"/>\n" +
                "        </w:rPr>\n" +
                "    </w:style>\n";
    }

    /**
     * Mirrors the run properties of the Subtitle paragraph style: theme major fonts, italic,
     * accent1 colour, letter spacing of 15 twentieths (0.75 pt) and a size of 24 half-points (12
     * pt).
     */
    private String styleXml_character_SubtitleChar() {
        return "    <w:style w:type=\"character\" w:styleId=\"SubtitleChar\" w:customStyle=\"true\">\n" +
                "        <w:name w:val=\"Subtitle Char\"/>\n" +
                "        <w:basedOn w:val=\"DefaultParagraphFont\"/>\n" +
                "        <w:link w:val=\"Subtitle\"/>\n" +
                "        <w:uiPriority w:val=\"11\"/>\n" +
                "        <w:rsid w:val=\"00841CD9\"/>\n" +
                "        <w:rPr>\n" +
                "            <w:rFonts w:asciiTheme=\"majorHAnsi\" w:hAnsiTheme=\"majorHAnsi\" w:eastAsiaTheme=\"majorEastAsia\" w:cstheme=\"majorBidi\"/>\n" +
                "            <w:i/>\n" +
                "            <w:iCs/>\n" +
                "            <w:color w:val=\"4F81BD\" w:themeColor=\"accent1\"/>\n" +
                "            <w:spacing w:val=\"15\"/>\n" +
                "            <w:sz w:val=\"24\"/>\n" +
                "            <w:szCs w:val=\"24\"/>\n" +
                "        </w:rPr>\n" +
                "    </w:style>\n";
    }

    /**
     * Not linked to a paragraph style. It applies a single underline and the hyperlink theme
     * colour, and w:themeColor takes precedence over the literal 0000FF when a theme is present.
     */
    private String styleXml_character_Hyperlink() {
        return "    <w:style w:type=\"character\" w:styleId=\"Hyperlink\">\n" +
                "        <w:name w:val=\"Hyperlink\"/>\n" +
                "        <w:basedOn w:val=\"DefaultParagraphFont\"/>\n" +
                "        <w:uiPriority w:val=\"99\"/>\n" +
                "        <w:unhideWhenUsed/>\n" +
                "        <w:rPr>\n" +
                "            <w:color w:val=\"0000FF\" w:themeColor=\"hyperlink\"/>\n" +
                "            <w:u w:val=\"single\"/>\n" +
                "        </w:rPr>\n" +
                "    </w:style>\n";
    }

    /**
     * Sets italic for both ordinary and complex-script text (w:i and w:iCs). qFormat puts it in
     * the quick style gallery, in line with its latent-style entry.
     */
    private String styleXml_character_Emphasis() {
        return "    <w:style w:type=\"character\" w:styleId=\"Emphasis\">\n" +
                "        <w:name w:val=\"Emphasis\"/>\n" +
                "        <w:basedOn w:val=\"DefaultParagraphFont\"/>\n" +
                "        <w:uiPriority w:val=\"20\"/>\n" +
                "        <w:qFormat/>\n" +
                "        <w:rsid w:val=\"00D1197D\"/>\n" +
                "        <w:rPr>\n" +
                "            <w:i/>\n" +
                "            <w:iCs/>\n" +
                "        </w:rPr>\n" +
                "    </w:style>\n";
    }

    /**
     * Linked counterpart of Heading1, but with different run properties: theme major fonts, a
     * shaded accent1 colour and 14 pt (28 half-points). Heading1 itself uses explicit fonts, black
     * and 15 pt, so text given this character style does not look like a Heading1 paragraph.
     */
    private String styleXml_character_Heading1Char() {
        return "    <w:style w:type=\"character\" w:styleId=\"Heading1Char\" w:customStyle=\"true\">\n" +
                "        <w:name w:val=\"Heading 1 Char\"/>\n" +
                "        <w:basedOn w:val=\"DefaultParagraphFont\"/>\n" +
                "        <w:link w:val=\"Heading1\"/>\n" +
                "        <w:uiPriority w:val=\"9\"/>\n" +
                "        <w:rsid w:val=\"00841CD9\"/>\n" +
                "        <w:rPr>\n" +
                "            <w:rFonts w:asciiTheme=\"majorHAnsi\" w:hAnsiTheme=\"majorHAnsi\" w:eastAsiaTheme=\"majorEastAsia\" w:cstheme=\"majorBidi\"/>\n" +
                "            <w:b/>\n" +
                "            <w:bCs/>\n" +
                "            <w:color w:val=\"365F91\" w:themeColor=\"accent1\" w:themeShade=\"BF\"/>\n" +
                "            <w:sz w:val=\"28\"/>\n" +
                "            <w:szCs w:val=\"28\"/>\n" +
                "        </w:rPr>\n" +
                "    </w:style>\n";
    }

    /**
     * Bold accent1 at 13 pt (26 half-points). This differs from the black 14 pt set on the linked
     * Heading2 paragraph style.
     */
    private String styleXml_character_Heading2Char() {
        return "    <w:style w:type=\"character\" w:styleId=\"Heading2Char\" w:customStyle=\"true\">\n" +
                "        <w:name w:val=\"Heading 2 Char\"/>\n" +
                "        <w:basedOn w:val=\"DefaultParagraphFont\"/>\n" +
                "        <w:link w:val=\"Heading2\"/>\n" +
                "        <w:uiPriority w:val=\"9\"/>\n" +
                "        <w:rsid w:val=\"00841CD9\"/>\n" +
                "        <w:rPr>\n" +
                "            <w:rFonts w:asciiTheme=\"majorHAnsi\" w:hAnsiTheme=\"majorHAnsi\" w:eastAsiaTheme=\"majorEastAsia\" w:cstheme=\"majorBidi\"/>\n" +
                "            <w:b/>\n" +
                "            <w:bCs/>\n" +
                "            <w:color w:val=\"4F81BD\" w:themeColor=\"accent1\"/>\n" +
                "            <w:sz w:val=\"26\"/>\n" +
                "            <w:szCs w:val=\"26\"/>\n" +
                "        </w:rPr>\n" +
                "    </w:style>\n";
    }

    /**
     * Bold accent1 with no size, so the size comes from the paragraph and the document defaults.
     */
    private String styleXml_character_Heading3Char() {
        return "    <w:style w:type=\"character\" w:styleId=\"Heading3Char\" w:customStyle=\"true\">\n" +
                "        <w:name w:val=\"Heading 3 Char\"/>\n" +
                "        <w:basedOn w:val=\"DefaultParagraphFont\"/>\n" +
                "        <w:link w:val=\"Heading3\"/>\n" +
                "        <w:uiPriority w:val=\"9\"/>\n" +
                "        <w:rsid w:val=\"00841CD9\"/>\n" +
                "        <w:rPr>\n" +
                "            <w:rFonts w:asciiTheme=\"majorHAnsi\" w:hAnsiTheme=\"majorHAnsi\" w:eastAsiaTheme=\"majorEastAsia\" w:cstheme=\"majorBidi\"/>\n" +
                "            <w:b/>\n" +
                "            <w:bCs/>\n" +
                "            <w:color w:val=\"4F81BD\" w:themeColor=\"accent1\"/>\n" +
                "        </w:rPr>\n" +
                "    </w:style>\n";
    }

    /**
     * Adds italic (w:i, w:iCs) to the bold accent1 run formatting of Heading3Char, again with no
     * size.
     */
    private String styleXml_character_Heading4Char() {
        return "    <w:style w:type=\"character\" w:styleId=\"Heading4Char\" w:customStyle=\"true\">\n" +
                "        <w:name w:val=\"Heading 4 Char\"/>\n" +
                "        <w:basedOn w:val=\"DefaultParagraphFont\"/>\n" +
                "        <w:link w:val=\"Heading4\"/>\n" +
                "        <w:uiPriority w:val=\"9\"/>\n" +
                "        <w:rsid w:val=\"00841CD9\"/>\n" +
                "        <w:rPr>\n" +
                "            <w:rFonts w:asciiTheme=\"majorHAnsi\" w:hAnsiTheme=\"majorHAnsi\" w:eastAsiaTheme=\"majorEastAsia\" w:cstheme=\"majorBidi\"/>\n" +
                "            <w:b/>\n" +
                "            <w:bCs/>\n" +
                "            <w:i/>\n" +
                "            <w:iCs/>\n" +
                "            <w:color w:val=\"4F81BD\" w:themeColor=\"accent1\"/>\n" +
                "        </w:rPr>\n" +
                "    </w:style>\n";
    }

    private String styleXml_character_Heading5Char() {
        // Same run properties as Heading 4 Char, linked to Heading5.
        return "    <w:style w:type=\"character\" w:styleId=\"Heading5Char\" w:customStyle=\"true\">\n" +
                "        <w:name w:val=\"Heading 5 Char\"/>\n" +
                "        <w:basedOn w:val=\"DefaultParagraphFont\"/>\n" +
                "        <w:link w:val=\"Heading5\"/>\n" +
                "        <w:uiPriority w:val=\"9\"/>\n" +
                "        <w:rsid w:val=\"00841CD9\"/>\n" +
                "        <w:rPr>\n" +
                "            <w:rFonts w:asciiTheme=\"majorHAnsi\" w:hAnsiTheme=\"majorHAnsi\" w:eastAsiaTheme=\"majorEastAsia\" w:cstheme=\"majorBidi\"/>\n" +
                "            <w:b/>\n" +
                "            <w:bCs/>\n" +
                "            <w:i/>\n" +
                "            <w:iCs/>\n" +
                "            <w:color w:val=\"4F81BD\" w:themeColor=\"accent1\"/>\n" +
                "        </w:rPr>\n" +
                "    </w:style>\n";
    }

    /**
     * Only the styleId, name and link target set this block apart from its neighbours. Keep the
     * link value equal to the styleId of the paragraph style Heading6.
     */
    private String styleXml_character_Heading6Char() {
        return "    <w:style w:type=\"character\" w:styleId=\"Heading6Char\" w:customStyle=\"true\">\n" +
                "        <w:name w:val=\"Heading 6 Char\"/>\n" +
                "        <w:basedOn w:val=\"DefaultParagraphFont\"/>\n" +
                "        <w:link w:val=\"Heading6\"/>\n" +
                "        <w:uiPriority w:val=\"9\"/>\n" +
                "        <w:rsid w:val=\"00841CD9\"/>\n" +
                "        <w:rPr>\n" +
                "            <w:rFonts w:asciiTheme=\"majorHAnsi\" w:hAnsiTheme=\"majorHAnsi\" w:eastAsiaTheme=\"majorEastAsia\" w:cstheme=\"majorBidi\"/>\n" +
                "            <w:b/>\n" +
                "            <w:bCs/>\n" +
                "            <w:i/>\n" +
                "            <w:iCs/>\n" +
                "            <w:color w:val=\"4F81BD\" w:themeColor=\"accent1\"/>\n" +
                "        </w:rPr>\n" +
                "    </w:style>\n";
    }

    private String styleXml_character_Heading7Char() {
        // Same run properties as Heading 4 Char, linked to Heading7.
        return "    <w:style w:type=\"character\" w:styleId=\"Heading7Char\" w:customStyle=\"true\">\n" +
                "        <w:name w:val=\"Heading 7 Char\"/>\n" +
                "        <w:basedOn w:val=\"DefaultParagraphFont\"/>\n" +
                "        <w:link w:val=\"Heading7\"/>\n" +
                "        <w:uiPriority w:val=\"9\"/>\n" +
                "        <w:rsid w:val=\"00841CD9\"/>\n" +
                "        <w:rPr>\n" +
                "            <w:rFonts w:asciiTheme=\"majorHAnsi\" w:hAnsiTheme=\"majorHAnsi\" w:eastAsiaTheme=\"majorEastAsia\" w:cstheme=\"majorBidi\"/>\n" +
                "            <w:b/>\n" +
                "            <w:bCs/>\n" +
                "            <w:i/>\n" +
                "            <w:iCs/>\n" +
                "            <w:color w:val=\"4F81BD\" w:themeColor=\"accent1\"/>\n" +
                "        </w:rPr>\n" +
                "    </w:style>\n";
    }


    /**
     * Default paragraph style (w:default true) that all paragraph styles here build on. It zeroes
     * spacing before and after, overriding the 200 after from docDefaults. It gives no w:line, so
     * line spacing still comes from the configured default. Text colour is fixed to black.
     */
    private String styleXml_paragraph_Normal() {
        return "    <w:style w:type=\"paragraph\" w:styleId=\"Normal\" w:default=\"true\">\n" +
                "        <w:name w:val=\"Normal\"/>\n" +
                "        <w:qFormat/>\n" +
                "        <w:rsid w:val=\"004A3277\"/>\n" +
                "        <w:pPr>\n" +
                "            <w:spacing w:before=\"0\" w:after=\"0\" w:lineRule=\"auto\"/>\n" +
                "        </w:pPr>\n" +
                "        <w:rPr>\n" +
                "            <w:color w:val=\"000000\"/>\n" +
                "        </w:rPr>\n" +
                "    </w:style>";
    }

    /**
     * firstLineChars is in hundredths of a character, so 200 indents the first line by two
     * characters whatever the font size.
     */
    private String styleXml_paragraph_NormalIndent() {
        return "    <w:style w:type=\"paragraph\" w:styleId=\"NormalIndent\">\n" +
                "        <w:name w:val=\"Normal Indent\"/>\n" +
                "        <w:basedOn w:val=\"Normal\"/>\n" +
                "        <w:uiPriority w:val=\"99\"/>\n" +
                "        <w:unhideWhenUsed/>\n" +
                "        <w:rsid w:val=\"00841CD9\"/>\n" +
                "        <w:pPr>\n" +
                "            <w:ind w:firstLineChars=\"200\"/>\n" +
                "        </w:pPr>\n" +
                "    </w:style>\n";
    }

    private String styleXml_paragraph_Caption() {
        return "    <w:style w:type=\"paragraph\" w:styleId=\"Caption\">\n" +
                "        <w:name w:val=\"caption\"/>\n" +
                "        <w:basedOn w:val=\"Normal\"/>\n" +
                "        <w:next w:val=\"Normal\"/>\n" +
                "        <w:uiPriority w:val=\"35\"/>\n" +
                "        <w:semiHidden/>\n" +
                "        <w:unhideWhenUsed/>\n" +
                "        <w:qFormat/>\n" +
                "        <w:rsid w:val=\"007109C0\"/>\n" +
                "        <w:pPr>\n" +
                "            <w:spacing w:line=\"240\" w:lineRule=\"auto\"/>\n" +
                "        </w:pPr>\n" +
                "        <w:rPr>\n" +
                "            <w:b/>\n" +
                "            <w:bCs/>\n" +
                "            <w:color w:val=\"4F81BD\" w:themeColor=\"accent1\"/>\n" +
                "            <w:sz w:val=\"18\"/>\n" +
                "            <w:szCs w:val=\"18\"/>\n" +
                "        </w:rPr>\n" +
                "    </w:style>\n";
    }

    /**
     * The bottom border's sz is in eighths of a point, so 8 draws a 1 pt line, and space 4 puts it
     * 4 pt below the text. w:after 300 gives 15 pt after the title. contextualSpacing drops that
     * spacing between consecutive paragraphs of the same style.
     */
    private String styleXml_paragraph_Title() {
        return "    <w:style w:type=\"paragraph\" w:styleId=\"Title\">\n" +
                "        <w:name w:val=\"Title\"/>\n" +
                "        <w:basedOn w:val=\"Normal\"/>\n" +
                "        <w:next w:val=\"Normal\"/>\n" +
                "        <w:link w:val=\"TitleChar\"/>\n" +
                "        <w:uiPriority w:val=\"10\"/>\n" +
                "        <w:qFormat/>\n" +
                "        <w:rsid w:val=\"00841CD9\"/>\n" +
                "        <w:pPr>\n" +
                "            <w:pBdr>\n" +
                "                <w:bottom w:val=\"single\" w:color=\"4F81BD\" w:themeColor=\"accent1\" w:sz=\"8\" w:space=\"4\"/>\n" +
                "            </w:pBdr>\n" +
                "            <w:spacing w:after=\"300\"/>\n" +
                "            <w:contextualSpacing/>\n" +
                "        </w:pPr>\n" +
                "        <w:rPr>\n" +
                "            <w:rFonts w:asciiTheme=\"majorHAnsi\" w:hAnsiTheme=\"majorHAnsi\" w:eastAsiaTheme=\"majorEastAsia\" w:cstheme=\"majorBidi\"/>\n" +
                "            <w:color w:val=\"17365D\" w:themeColor=\"text2\" w:themeShade=\"BF\"/>\n" +
                "            <w:spacing w:val=\"5\"/>\n" +
                "            <w:kern w:val=\"28\"/>\n" +
                "            <w:sz w:val=\"52\"/>\n" +
                "            <w:szCs w:val=\"52\"/>\n" +
                "        </w:rPr>\n" +
                "    </w:style>\n";
    }

    /**
     * numPr carries only ilvl 1 and no numId. w:ind left 86 twentieths of a point indents the
     * paragraph by 4.3 pt.
     */
    private String styleXml_paragraph_Subtitle() {
        return "    <w:style w:type=\"paragraph\" w:styleId=\"Subtitle\">\n" +
                "        <w:name w:val=\"Subtitle\"/>\n" +
                "        <w:basedOn w:val=\"Normal\"/>\n" +
                "        <w:next w:val=\"Normal\"/>\n" +
                "        <w:link w:val=\"SubtitleChar\"/>\n" +
                "        <w:uiPriority w:val=\"11\"/>\n" +
                "        <w:qFormat/>\n" +
                "        <w:rsid w:val=\"00841CD9\"/>\n" +
                "        <w:pPr>\n" +
                "            <w:numPr>\n" +
                "                <w:ilvl w:val=\"1\"/>\n" +
                "            </w:numPr>\n" +
                "            <w:ind w:left=\"86\"/>\n" +
                "        </w:pPr>\n" +
                "        <w:rPr>\n" +
                "            <w:rFonts w:asciiTheme=\"majorHAnsi\" w:hAnsiTheme=\"majorHAnsi\" w:eastAsiaTheme=\"majorEastAsia\" w:cstheme=\"majorBidi\"/>\n" +
                "            <w:i/>\n" +
                "            <w:iCs/>\n" +
                "            <w:color w:val=\"4F81BD\" w:themeColor=\"accent1\"/>\n" +
                "            <w:spacing w:val=\"15\"/>\n" +
                "            <w:sz w:val=\"24\"/>\n" +
                "            <w:szCs w:val=\"24\"/>\n" +
                "        </w:rPr>\n" +
                "    </w:style>\n";
    }

    /**
     * Tab stops are in twentieths of a point: the centre stop is at 4680 (3.25 in) and the right
     * stop at 9360 (6.5 in). The centre stop sits at exactly half the right stop, so header text
     * can be centred and right-aligned on one line.
     */
    private String styleXml_paragraph_Header() {
        return "    <w:style w:type=\"paragraph\" w:styleId=\"Header\">\n" +
                "        <w:name w:val=\"header\"/>\n" +
                "        <w:basedOn w:val=\"Normal\"/>\n" +
                "        <w:link w:val=\"HeaderChar\"/>\n" +
                "        <w:uiPriority w:val=\"99\"/>\n" +
                "        <w:unhideWhenUsed/>\n" +
                "        <w:rsid w:val=\"00841CD9\"/>\n" +
                "        <w:pPr>\n" +
                "            <w:tabs>\n" +
                "                <w:tab w:val=\"center\" w:pos=\"4680\"/>\n" +
                "                <w:tab w:val=\"right\" w:pos=\"9360\"/>\n" +
                "            </w:tabs>\n" +
                "        </w:pPr>\n" +
                "    </w:style>\n";
    }

    /**
     * Heading levels map one to one onto numbering instance 1: ilvl 0 here, 1 for Heading2, and so
     * on up to 6 for Heading7. outlineLvl follows the same value for Heading1 to Heading4.
     * keepNext and keepLines keep the heading whole and on the same page as the following
     * paragraph. before 480 gives 24 pt above it, and sz 30 is 15 pt.
     */
    private String styleXml_paragraph_Heading1() {
        return "    <w:style w:type=\"paragraph\" w:styleId=\"Heading1\">\n" +
                "        <w:name w:val=\"heading 1\"/>\n" +
                "        <w:basedOn w:val=\"Normal\"/>\n" +
                "        <w:next w:val=\"Normal\"/>\n" +
                "        <w:link w:val=\"Heading1Char\"/>\n" +
                "        <w:uiPriority w:val=\"9\"/>\n" +
                "        <w:qFormat/>\n" +
                "        <w:rsid w:val=\"00841CD9\"/>\n" +
                "        <w:pPr>\n" +
                "            <w:keepNext/>\n" +
                "            <w:keepLines/>\n" +
                "            <w:numPr>\n" +
                "                <w:ilvl w:val=\"0\"/>\n" +
                "                <w:numId w:val=\"1\"/>\n" +
                "            </w:numPr>\n" +
                "            <w:spacing w:before=\"480\"/>\n" +
                "            <w:outlineLvl w:val=\"0\"/>\n" +
                "        </w:pPr>\n" +
                "        <w:rPr>\n" +
                "            <w:rFonts w:ascii=\"calibri\" w:eastAsia=\"宋体\"/>\n" +
                "            <w:b/>\n" +
                "            <w:color w:val=\"000000\"/>\n" +
                "            <w:sz w:val=\"30\"/>\n" +
                "            <w:szCs w:val=\"30\"/>\n" +
                "        </w:rPr>\n" +
                "    </w:style>\n";
    }

    /**
     * Unlike Heading1, it sets unhideWhenUsed. Spacing before drops to 200 (10 pt) and the size to
     * 14 pt. It has no rFonts, so its fonts come from Normal and the document defaults.
     */
    private String styleXml_paragraph_Heading2() {
        return "    <w:style w:type=\"paragraph\" w:styleId=\"Heading2\">\n" +
                "        <w:name w:val=\"heading 2\"/>\n" +
                "        <w:basedOn w:val=\"Normal\"/>\n" +
                "        <w:next w:val=\"Normal\"/>\n" +
                "        <w:link w:val=\"Heading2Char\"/>\n" +
                "        <w:uiPriority w:val=\"9\"/>\n" +
                "        <w:unhideWhenUsed/>\n" +
                "        <w:qFormat/>\n" +
                "        <w:rsid w:val=\"00841CD9\"/>\n" +
                "        <w:pPr>\n" +
                "            <w:keepNext/>\n" +
                "            <w:keepLines/>\n" +
                "            <w:numPr>\n" +
                "                <w:ilvl w:val=\"1\"/>\n" +
                "                <w:numId w:val=\"1\"/>\n" +
                "            </w:numPr>\n" +
                "            <w:spacing w:before=\"200\"/>\n" +
                "            <w:outlineLvl w:val=\"1\"/>\n" +
                "        </w:pPr>\n" +
                "        <w:rPr>\n" +
                "            <w:b/>\n" +
                "            <w:color w:val=\"000000\"/>\n" +
                "            <w:sz w:val=\"28\"/>\n" +
                "            <w:szCs w:val=\"28\"/>\n" +
                "        </w:rPr>\n" +
                "    </w:style>\n";
    }

    /**
     * Matches Heading2 except for numbering level 2 and outline level 2. It shares the 14 pt size
     * of Heading2.
     */
    private String styleXml_paragraph_Heading3() {
        return "    <w:style w:type=\"paragraph\" w:styleId=\"Heading3\">\n" +
                "        <w:name w:val=\"heading 3\"/>\n" +
                "        <w:basedOn w:val=\"Normal\"/>\n" +
                "        <w:next w:val=\"Normal\"/>\n" +
                "        <w:link w:val=\"Heading3Char\"/>\n" +
                "        <w:uiPriority w:val=\"9\"/>\n" +
                "        <w:unhideWhenUsed/>\n" +
                "        <w:qFormat/>\n" +
                "        <w:rsid w:val=\"00841CD9\"/>\n" +
                "        <w:pPr>\n" +
                "            <w:keepNext/>\n" +
                "            <w:keepLines/>\n" +
                "            <w:numPr>\n" +
                "                <w:ilvl w:val=\"2\"/>\n" +
                "                <w:numId w:val=\"1\"/>\n" +
                "            </w:numPr>\n" +
                "            <w:spacing w:before=\"200\"/>\n" +
                "            <w:outlineLvl w:val=\"2\"/>\n" +
                "        </w:pPr>\n" +
                "        <w:rPr>\n" +
                "            <w:b/>\n" +
                "            <w:color w:val=\"000000\"/>\n" +
                "            <w:sz w:val=\"28\"/>\n" +
                "            <w:szCs w:val=\"28\"/>\n" +
                "        </w:rPr>\n" +
                "    </w:style>\n";
    }

    /**
     * Sets no size, so its text falls back to the configured default font size. Its numbering
     * level and outline level are both 3.
     */
    private String styleXml_paragraph_Heading4() {
        return "    <w:style w:type=\"paragraph\" w:styleId=\"Heading4\">\n" +
                "        <w:name w:val=\"heading 4\"/>\n" +
                "        <w:basedOn w:val=\"Normal\"/>\n" +
                "        <w:next w:val=\"Normal\"/>\n" +
                "        <w:link w:val=\"Heading4Char\"/>\n" +
                "        <w:uiPriority w:val=\"9\"/>\n" +
                "        <w:unhideWhenUsed/>\n" +
                "        <w:qFormat/>\n" +
                "        <w:rsid w:val=\"00841CD9\"/>\n" +
                "        <w:pPr>\n" +
                "            <w:keepNext/>\n" +
                "            <w:keepLines/>\n" +
                "            <w:numPr>\n" +
                "                <w:ilvl w:val=\"3\"/>\n" +
                "                <w:numId w:val=\"1\"/>\n" +
                "            </w:numPr>\n" +
                "            <w:spacing w:before=\"200\"/>\n" +
                "            <w:outlineLvl w:val=\"3\"/>\n" +
                "        </w:pPr>\n" +
                "        <w:rPr>\n" +
                "            <w:b/>\n" +
                "            <w:color w:val=\"000000\"/>\n" +
                "        </w:rPr>\n" +
                "    </w:style>\n";
    }

    /**
     * Heading5 to Heading7 carry no priority, keepNext, spacing or outline level. Heading5 differs
     * from Normal only in its list level and a black colour that Normal already sets. Its name is
     * capitalised, unlike heading 1 to heading 4.
     */
    private String styleXml_paragraph_Heading5() {
        return  "    <w:style w:type=\"paragraph\" w:styleId=\"Heading5\">\n" +
                "        <w:name w:val=\"Heading 5\"/>\n" +
                "        <w:basedOn w:val=\"Normal\"/>\n" +
                "        <w:next w:val=\"Normal\"/>\n" +
                "        <w:link w:val=\"Heading5Char\"/>\n" +
                "        <w:pPr>\n" +
                "            <w:numPr>\n" +
                "                <w:ilvl w:val=\"4\"/>\n" +
                "                <w:numId w:val=\"1\"/>\n" +
                "            </w:numPr>\n" +
                "        </w:pPr>\n" +
                "        <w:rPr>\n" +
                "            <w:color w:val=\"000000\"/>\n" +
                "        </w:rPr>\n" +
                "    </w:style>\n";
    }

    /**
     * ilvl 5 places it one numbering level below Heading5 in numbering instance 1.
     */
    private String styleXml_paragraph_Heading6() {
        return  "    <w:style w:type=\"paragraph\" w:styleId=\"Heading6\">\n" +
                "        <w:name w:val=\"Heading 6\"/>\n" +
                "        <w:basedOn w:val=\"Normal\"/>\n" +
                "        <w:next w:val=\"Normal\"/>\n" +
                "        <w:link w:val=\"Heading6Char\"/>\n" +
                "        <w:pPr>\n" +
                "            <w:numPr>\n" +
                "                <w:ilvl w:val=\"5\"/>\n" +
                "                <w:numId w:val=\"1\"/>\n" +
                "            </w:numPr>\n" +
                "        </w:pPr>\n" +
                "        <w:rPr>\n" +
                "            <w:color w:val=\"000000\"/>\n" +
                "        </w:rPr>\n" +
                "    </w:style>\n";
    }

    /**
     * Sets no run properties at all, so its formatting comes from Normal and the document
     * defaults. ilvl 6 is the deepest numbering level these headings use.
     */
    private String styleXml_paragraph_Heading7() {
        return  "    <w:style w:type=\"paragraph\" w:styleId=\"Heading7\">\n" +
                "        <w:name w:val=\"Heading 7\"/>\n" +
                "        <w:basedOn w:val=\"Normal\"/>\n" +
                "        <w:next w:val=\"Normal\"/>\n" +
                "        <w:link w:val=\"Heading7Char\"/>\n" +
                "        <w:pPr>\n" +
                "            <w:numPr>\n" +
                "                <w:ilvl w:val=\"6\"/>\n" +
                "                <w:numId w:val=\"1\"/>\n" +
                "            </w:numPr>\n" +
                "        </w:pPr>\n" +
                "    </w:style>\n";
    }

    /**
     * Default table style: zero indent, zero top and bottom cell margins, and left and right
     * margins of 108 dxa. dxa is twentieths of a point, so that is 5.4 pt. TableGrid repeats these
     * values explicitly.
     */
    private String styleXml_table_TableNormal() {
        return "    <w:style w:type=\"table\" w:styleId=\"TableNormal\" w:default=\"true\">\n" +
                "        <w:name w:val=\"Normal Table\"/>\n" +
                "        <w:uiPriority w:val=\"99\"/>\n" +
                "        <w:semiHidden/>\n" +
                "        <w:unhideWhenUsed/>\n" +
                "        <w:qFormat/>\n" +
                "        <w:tblPr>\n" +
                "            <w:tblInd w:w=\"0\" w:type=\"dxa\"/>\n" +
                "            <w:tblCellMar>\n" +
                "                <w:top w:w=\"0\" w:type=\"dxa\"/>\n" +
                "                <w:left w:w=\"108\" w:type=\"dxa\"/>\n" +
                "                <w:bottom w:w=\"0\" w:type=\"dxa\"/>\n" +
                "                <w:right w:w=\"108\" w:type=\"dxa\"/>\n" +
                "            </w:tblCellMar>\n" +
                "        </w:tblPr>\n" +
                "    </w:style>\n";
    }

    /**
     * Built line by line through RcLine.indentLine, whose first argument tracks nesting depth: 1
     * for w:style, 2 for its direct children, 3 and 4 inside those. Unlike the fixed style
     * helpers, it reads wordProperties, so the table's look follows the configured table fonts,
     * size, row height, width and line spacing.
     */
    private String styleXml_table_TableGrid() {
        StringBuilder sb = new StringBuilder();
        sb.append(RcLine.indentLine(1, "<w:style w:type=\"table\" w:styleId=\"TableGrid\">"));
        sb.append(RcLine.indentLine(2, "<w:name w:val=\"Table Grid\"/>"));
        sb.append(RcLine.indentLine(2, "<w:basedOn w:val=\"TableNormal\"/>"));
        sb.append(RcLine.indentLine(2, "<w:uiPriority w:val=\"59\"/>"));
        sb.append(RcLine.indentLine(2, "<w:pPr>"));
        // w:after 0 removes paragraph spacing inside cells. w:line takes the same configured value
        // as the document defaults, for example 360 for 1.5 lines.
        sb.append(RcLine.indentLine(3, String.format("<w:spacing w:after=\"0\" w:line=\"%d\" w:lineRule=\"auto\"/>", wordProperties.getLineSpacing())));
        sb.append(RcLine.indentLine(2, "</w:pPr>"));
        sb.append(RcLine.indentLine(2, "<w:rPr>"));
        // Table fonts come from their own getters, separate from the body fonts, so tables can use
        // a different typeface.
        sb.append(RcLine.indentLine(3, String.format("<w:rFonts w:ascii=\"%s\" w:hAnsi=\"%s\" w:eastAsia=\"%s\" w:cs=\"%s\" />",
                wordProperties.getTblFontAscii(),
                wordProperties.getTblFontHAnsi(),
                wordProperties.getTblFontEastAsia(),
                wordProperties.getTblFontCs()
        )));
        // Only w:sz is set, not w:szCs. The value is in half-points, for example 18 for 9 pt.
        sb.append(RcLine.indentLine(3, String.format("<w:sz w:val=\"%d\" />", wordProperties.getTblFontSize())));
        sb.append(RcLine.indentLine(2, "</w:rPr>"));

        sb.append(RcLine.indentLine(2, "<w:trPr>"));
        // hRule atLeast makes the configured height a minimum, so rows still grow when their
        // content needs more room. The value is in twentieths of a point, for example 400 for 20
        // pt.
        sb.append(RcLine.indentLine(3, String.format("<w:trHeight w:val=\"%d\" w:hRule=\"atLeast\"/>", wordProperties.getTblTrHeight())));
        sb.append(RcLine.indentLine(2, "</w:trPr>"));

        sb.append(RcLine.indentLine(2, "<w:tblPr>"));
        sb.append(RcLine.indentLine(3, String.format("<w:tblW w:w=\"%d\"/>\n", wordProperties.getTblWidth())));
        sb.append(RcLine.indentLine(3, "<w:tblInd w:w=\"0\" w:type=\"dxa\"/>"));
        // All six borders, outer and inside, are single lines of sz 4 eighths of a point (0.5 pt)
        // in the text1 colour, which draws the full grid.
        sb.append(RcLine.indentLine(3, "<w:tblBorders>"));
        sb.append(RcLine.indentLine(4, "<w:top w:val=\"single\" w:color=\"000000\" w:themeColor=\"text1\" w:sz=\"4\" w:space=\"0\"/>"));
        sb.append(RcLine.indentLine(4, "<w:left w:val=\"single\" w:color=\"000000\" w:themeColor=\"text1\" w:sz=\"4\" w:space=\"0\"/>"));
        sb.append(RcLine.indentLine(4, "<w:bottom w:val=\"single\" w:color=\"000000\" w:themeColor=\"text1\" w:sz=\"4\" w:space=\"0\"/>"));
        sb.append(RcLine.indentLine(4, "<w:right w:val=\"single\" w:color=\"000000\" w:themeColor=\"text1\" w:sz=\"4\" w:space=\"0\"/>"));
        sb.append(RcLine.indentLine(4, "<w:insideH w:val=\"single\" w:color=\"000000\" w:themeColor=\"text1\" w:sz=\"4\" w:space=\"0\"/>"));
        sb.append(RcLine.indentLine(4, "<w:insideV w:val=\"single\" w:color=\"000000\" w:themeColor=\"text1\" w:sz=\"4\" w:space=\"0\"/>"));
        sb.append(RcLine.indentLine(3, "</w:tblBorders>"));
        sb.append(RcLine.indentLine(3, "<w:tblCellMar>"));
        sb.append(RcLine.indentLine(4, "<w:top w:w=\"0\" w:type=\"dxa\"/>"));
        sb.append(RcLine.indentLine(4, "<w:left w:w=\"108\" w:type=\"dxa\"/>"));
        sb.append(RcLine.indentLine(4, "<w:bottom w:w=\"0\" w:type=\"dxa\"/>"));
        sb.append(RcLine.indentLine(4, "<w:right w:w=\"108\" w:type=\"dxa\"/>"));
        sb.append(RcLine.indentLine(3, "</w:tblCellMar>"));
        sb.append(RcLine.indentLine(2, "</w:tblPr>"));
        sb.append(RcLine.indentLine(1,"</w:style>"));

        return sb.toString();
    }

}
