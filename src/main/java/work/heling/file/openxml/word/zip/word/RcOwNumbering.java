package work.heling.file.openxml.word.zip.word;

import work.heling.file.RcFileUtil;
import work.heling.file.RcLine;
import work.heling.file.openxml.word.ReOwXmlnsType;
import work.heling.file.openxml.word.zip.RiWord;

/**
 * word/numbering.xml 的生成：标题 1 至 7 共用的多级编号（1.、1.1.、1.1.1. ……）。
 */
public class RcOwNumbering implements RiWord {

    /**
     * Heading1 to Heading7 in styles.xml use levels 0 to 6 of numId 1.
     */
    private static final int LEVEL_COUNT = 7;

    private String fullPath;

    public RcOwNumbering(String fullPath) {
        this.fullPath = fullPath;
    }

    /**
     * 生成 numbering.xml 文件。
     */
    @Override
    public void createXmlFile() {
        // All abstractNum elements must come before the num elements that refer to them.
        StringBuilder sb = new StringBuilder();
        sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>\n");
        sb.append(String.format("<w:numbering xmlns:%s=\"%s\">\n", ReOwXmlnsType.W.getName(), ReOwXmlnsType.W.getUrl()));
        sb.append(RcLine.indentLine(1, "<w:abstractNum w:abstractNumId=\"0\">"));
        sb.append(RcLine.indentLine(2, "<w:multiLevelType w:val=\"multilevel\"/>"));
        StringBuilder lvlText = new StringBuilder();
        for (int ilvl = 0; ilvl < LEVEL_COUNT; ilvl++) {
            // %1 is the level-0 counter, so level 2 shows "%1.%2.%3." as 1.1.1.
            lvlText.append("%").append(ilvl + 1).append(".");
            sb.append(RcLine.indentLine(2, String.format("<w:lvl w:ilvl=\"%d\">", ilvl)));
            sb.append(RcLine.indentLine(3, "<w:start w:val=\"1\"/>"));
            sb.append(RcLine.indentLine(3, "<w:numFmt w:val=\"decimal\"/>"));
            sb.append(RcLine.indentLine(3, String.format("<w:lvlText w:val=\"%s\"/>", lvlText)));
            sb.append(RcLine.indentLine(3, "<w:lvlJc w:val=\"left\"/>"));
            sb.append(RcLine.indentLine(2, "</w:lvl>"));
        }
        sb.append(RcLine.indentLine(1, "</w:abstractNum>"));
        sb.append(RcLine.indentLine(1, "<w:num w:numId=\"1\">"));
        sb.append(RcLine.indentLine(2, "<w:abstractNumId w:val=\"0\"/>"));
        sb.append(RcLine.indentLine(1, "</w:num>"));
        sb.append("</w:numbering>");

        RcFileUtil.write2File(sb.toString(), fullPath, "utf-8");
    }
}
