package work.heling.file.openxml.word.zip.word;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

import work.heling.file.RcFileUtil;
import work.heling.file.RcLine;
import work.heling.file.openxml.word.ReOwXmlnsType;
import work.heling.file.openxml.word.RoOwTableCellInfo;
import work.heling.file.openxml.word.RoWordProperties;

/**
 * 主文件 document.xml 的生成：先收集正文的段落与表格，close 时写出文件。
 */
public class RcOwDocument {

    private String fullPath;
    private RoWordProperties wordProperties;
    /**
     * Namespace prefixes declared on the root element, in this order.
     */
    private List<ReOwXmlnsType> xmlns = new ArrayList<>();
    /**
     * Children of w:body collected so far; the section properties are added by close().
     */
    private StringBuilder body = new StringBuilder();

    public RcOwDocument(String fullPath, RoWordProperties wordProperties) {
        this.fullPath = fullPath;
        this.wordProperties = wordProperties;
        initXmlns();
    }

    private void initXmlns() {
        xmlns.add(ReOwXmlnsType.W);
        xmlns.add(ReOwXmlnsType.R);
    }

    private String createXmlnsXml() {
        StringBuilder sb = new StringBuilder();
        for (ReOwXmlnsType xmlnsType : xmlns) {
            sb.append(String.format("xmlns:%s=\"%s\" ", xmlnsType.getName(), xmlnsType.getUrl()));
        }
        return sb.toString();
    }

    /**
     * 添加一个使用指定样式的段落
     *
     * @param text    段落文字
     * @param styleId 段落样式 id，如 Normal、Heading1
     */
    public void addParagraph(String text, String styleId) {
        body.append(paragraphXml(2, valXml("w:pStyle", styleId), "", text));
    }

    /**
     * 添加一个指定对齐方式与字号的段落
     *
     * @param text     段落文字
     * @param jc       对齐方式，如 left、center、right、both
     * @param fontSize 字号，单位为半磅
     */
    public void addParagraph(String text, String jc, Integer fontSize) {
        body.append(paragraphXml(2, valXml("w:jc", jc), valXml("w:sz", fontSize) + valXml("w:szCs", fontSize), text));
    }

    /**
     * 添加一个 TableGrid 样式的表格
     *
     * @param rows    行数
     * @param columns 列数
     * @param cells   单元格，按行排列，第 r 行第 c 列取下标 r * columns + c
     */
    public void addCommonTable(int rows, int columns, List<RoOwTableCellInfo> cells) {
        // Schema order: tblPr, then tblGrid, then the rows; inside a cell tcPr comes first.
        body.append(RcLine.indentLine(2, "<w:tbl>"));
        body.append(RcLine.indentLine(3, "<w:tblPr><w:tblStyle w:val=\"TableGrid\"/></w:tblPr>"));
        body.append(RcLine.indentLine(3, "<w:tblGrid>"));
        for (int c = 0; c < columns; c++) {
            // The grid takes its column widths from the first row.
            body.append(RcLine.indentLine(4, "<w:gridCol" + attrXml("w:w", cells.get(c).getCellWidth()) + "/>"));
        }
        body.append(RcLine.indentLine(3, "</w:tblGrid>"));
        for (int r = 0; r < rows; r++) {
            body.append(RcLine.indentLine(3, "<w:tr>"));
            for (int c = 0; c < columns; c++) {
                body.append(cellXml(4, cells.get(r * columns + c)));
            }
            body.append(RcLine.indentLine(3, "</w:tr>"));
        }
        body.append(RcLine.indentLine(2, "</w:tbl>"));
    }

    /**
     * 写出 document.xml 文件
     */
    public void close() {
        // The body-level sectPr must be the last child of w:body.
        StringBuilder sb = new StringBuilder();
        sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>\n");
        sb.append(String.format("<w:document %s>\n", createXmlnsXml()));
        sb.append(RcLine.indentLine(1, "<w:body>"));
        sb.append(body);
        sb.append(RcLine.indentLine(2, "<w:sectPr>"));
        sb.append(RcLine.indentLine(3, String.format("<w:pgSz w:w=\"%d\" w:h=\"%d\"/>",
                wordProperties.getPageWidth(), wordProperties.getPageHeight())));
        sb.append(RcLine.indentLine(2, "</w:sectPr>"));
        sb.append(RcLine.indentLine(1, "</w:body>"));
        sb.append("</w:document>");

        RcFileUtil.write2File(sb.toString(), fullPath, "utf-8");
    }

    /**
     * One cell: its width and fill, then a paragraph per text, all sharing the cell's alignment
     * and run properties. A w:tc must end with a w:p, so a cell without texts gets an empty one.
     */
    private String cellXml(int level, RoOwTableCellInfo cell) {
        StringBuilder sb = new StringBuilder();
        sb.append(RcLine.indentLine(level, "<w:tc>"));
        String tcW = cell.getCellWidth() == null ? "" : "<w:tcW" + attrXml("w:w", cell.getCellWidth()) + " w:type=\"dxa\"/>";
        String shd = cell.getFilledColor() == null ? "" : "<w:shd w:val=\"clear\" w:color=\"auto\"" + attrXml("w:fill", cell.getFilledColor()) + "/>";
        sb.append(RcLine.indentLine(level + 1, "<w:tcPr>" + tcW + shd + "</w:tcPr>"));
        // rPr children in schema order: rFonts, b, color, sz, szCs.
        String font = cell.getFontFamily();
        String rPr = (font == null ? "" : "<w:rFonts" + attrXml("w:ascii", font) + attrXml("w:hAnsi", font)
                + attrXml("w:eastAsia", font) + attrXml("w:cs", font) + "/>")
                + (Boolean.TRUE.equals(cell.getBold()) ? "<w:b/>" : "")
                + valXml("w:color", cell.getFontColor())
                + valXml("w:sz", cell.getFontSize()) + valXml("w:szCs", cell.getFontSize());
        for (String text : cell.getTexts()) {
            sb.append(paragraphXml(level + 1, valXml("w:jc", cell.getJc()), rPr, text));
        }
        if (cell.getTexts().isEmpty()) {
            sb.append(RcLine.indentLine(level + 1, "<w:p/>"));
        }
        sb.append(RcLine.indentLine(level, "</w:tc>"));
        return sb.toString();
    }

    /**
     * A paragraph with one run. pPr and rPr are the inner XML of those elements; an empty one is
     * left out. xml:space="preserve" keeps leading and trailing spaces of the text.
     */
    private String paragraphXml(int level, String pPr, String rPr, String text) {
        StringBuilder sb = new StringBuilder();
        sb.append(RcLine.indentLine(level, "<w:p>"));
        if (!pPr.isEmpty()) {
            sb.append(RcLine.indentLine(level + 1, "<w:pPr>" + pPr + "</w:pPr>"));
        }
        sb.append(RcLine.indentLine(level + 1, "<w:r>"));
        if (!rPr.isEmpty()) {
            sb.append(RcLine.indentLine(level + 2, "<w:rPr>" + rPr + "</w:rPr>"));
        }
        sb.append(RcLine.indentLine(level + 2, "<w:t xml:space=\"preserve\">" + escape(text) + "</w:t>"));
        sb.append(RcLine.indentLine(level + 1, "</w:r>"));
        sb.append(RcLine.indentLine(level, "</w:p>"));
        return sb.toString();
    }

    /**
     * An element carrying only w:val, as in &lt;w:jc w:val="center"/&gt;; empty when value is null.
     */
    private String valXml(String tag, Object value) {
        return value == null ? "" : "<" + tag + attrXml("w:val", value) + "/>";
    }

    /**
     * A leading space and name="value", escaped; empty when value is null.
     */
    private String attrXml(String name, Object value) {
        return value == null ? "" : " " + name + "=\"" + escape(String.valueOf(value)) + "\"";
    }

    @SuppressWarnings("deprecation")
    private String escape(String text) {
        return StringEscapeUtils.escapeXml10(text);
    }
}
