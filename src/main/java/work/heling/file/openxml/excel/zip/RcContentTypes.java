package work.heling.file.openxml.excel.zip;

import work.heling.file.RcFileUtil;
import work.heling.file.openxml.excel.RiExcel;

/**
 * [Content_Types].xml 的生成：每个 sheet 及 workbook、styles、sharedStrings、theme、core、app、custom 各一个 Override。
 */
public class RcContentTypes implements RiExcel {
    private static final String TYPE_PREFIX = "application/vnd.openxmlformats-officedocument.";

    private int sheetCount;
    private String fullPath;

    public RcContentTypes(int sheetCount, String fullPath) {
        this.sheetCount = sheetCount;
        this.fullPath = fullPath;
    }

    @Override
    public void createXml() {
        StringBuilder sb = new StringBuilder();
        sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>\n");
        sb.append("<Types xmlns=\"http://schemas.openxmlformats.org/package/2006/content-types\">\n");
        sb.append("<Default Extension=\"rels\" ContentType=\"application/vnd.openxmlformats-package.relationships+xml\"/>\n");
        sb.append("<Default Extension=\"xml\" ContentType=\"application/xml\"/>\n");
        sb.append(override("/xl/workbook.xml", TYPE_PREFIX + "spreadsheetml.sheet.main+xml"));
        // Part names match the Sheet%d.xml files the exporters write.
        for (int i = 1; i <= sheetCount; i++) {
            sb.append(override("/xl/worksheets/Sheet" + i + ".xml", TYPE_PREFIX + "spreadsheetml.worksheet+xml"));
        }
        sb.append(override("/xl/styles.xml", TYPE_PREFIX + "spreadsheetml.styles+xml"));
        sb.append(override("/xl/sharedStrings.xml", TYPE_PREFIX + "spreadsheetml.sharedStrings+xml"));
        sb.append(override("/xl/theme/theme1.xml", TYPE_PREFIX + "theme+xml"));
        sb.append(override("/docProps/core.xml", "application/vnd.openxmlformats-package.core-properties+xml"));
        sb.append(override("/docProps/app.xml", TYPE_PREFIX + "extended-properties+xml"));
        sb.append(override("/docProps/custom.xml", TYPE_PREFIX + "custom-properties+xml"));
        sb.append("</Types>");
        RcFileUtil.write2File(sb.toString(), fullPath, "utf-8");
    }

    private static String override(String partName, String contentType) {
        return "<Override PartName=\"" + partName + "\" ContentType=\"" + contentType + "\"/>\n";
    }
}
