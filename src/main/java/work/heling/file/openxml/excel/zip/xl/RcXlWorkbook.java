package work.heling.file.openxml.excel.zip.xl;

import work.heling.file.RcFileUtil;
import work.heling.file.openxml.excel.RiExcel;

/**
 * xl/workbook.xml 的生成：Sheet1 ... SheetN，第 i 个 sheet 对应 workbook.xml.rels 中的 rId{i}。
 */
public class RcXlWorkbook implements RiExcel {
    private int sheetCount;
    private String fullPath;

    public RcXlWorkbook(int sheetCount, String fullPath) {
        this.sheetCount = sheetCount;
        this.fullPath = fullPath;
    }

    @Override
    public void createXml() {
        StringBuilder sb = new StringBuilder();
        sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>\n");
        sb.append("<workbook xmlns=\"http://schemas.openxmlformats.org/spreadsheetml/2006/main\" ");
        sb.append("xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\">\n");
        sb.append("<sheets>\n");
        for (int i = 1; i <= sheetCount; i++) {
            sb.append(String.format("<sheet name=\"Sheet%d\" sheetId=\"%d\" r:id=\"rId%d\"/>\n", i, i, i));
        }
        sb.append("</sheets>\n");
        sb.append("</workbook>");
        RcFileUtil.write2File(sb.toString(), fullPath, "utf-8");
    }
}
