package work.heling.file.openxml.excel.zip.xl.rels;

import work.heling.file.RcFileUtil;
import work.heling.file.openxml.excel.RiExcel;

/**
 * xl/_rels/workbook.xml.rels 的生成：rId1 ... rIdN 为各 sheet，其后依次为 styles、theme、sharedStrings。
 */
public class RcXlRels implements RiExcel {
    private static final String TYPE_PREFIX = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/";

    private int sheetCount;
    private String fullPath;

    public RcXlRels(int sheetCount, String fullPath) {
        this.sheetCount = sheetCount;
        this.fullPath = fullPath;
    }

    @Override
    public void createXml() {
        StringBuilder sb = new StringBuilder();
        sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>\n");
        sb.append("<Relationships xmlns=\"http://schemas.openxmlformats.org/package/2006/relationships\">\n");
        // The sheet ids must stay rId1..rIdN, as RcXlWorkbook refers to them by number.
        for (int i = 1; i <= sheetCount; i++) {
            sb.append(relationship(i, "worksheet", "worksheets/Sheet" + i + ".xml"));
        }
        sb.append(relationship(sheetCount + 1, "styles", "styles.xml"));
        sb.append(relationship(sheetCount + 2, "theme", "theme/theme1.xml"));
        sb.append(relationship(sheetCount + 3, "sharedStrings", "sharedStrings.xml"));
        sb.append("</Relationships>");
        RcFileUtil.write2File(sb.toString(), fullPath, "utf-8");
    }

    private static String relationship(int id, String type, String target) {
        return "<Relationship Id=\"rId" + id + "\" Type=\"" + TYPE_PREFIX + type + "\" Target=\"" + target + "\"/>\n";
    }
}
