package work.heling.file.openxml.excel.zip.docProps;

import work.heling.file.RcFileUtil;
import work.heling.file.openxml.excel.RiExcel;

/**
 * docProps/app.xml 的生成：列出 Sheet1 ... SheetN 的名称。
 */
public class RcDocPropsApp implements RiExcel {
    private int sheetCount;
    private String fullPath;

    public RcDocPropsApp(int sheetCount, String fullPath) {
        this.sheetCount = sheetCount;
        this.fullPath = fullPath;
    }

    @Override
    public void createXml() {
        StringBuilder sb = new StringBuilder();
        sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>\n");
        sb.append("<Properties xmlns=\"http://schemas.openxmlformats.org/officeDocument/2006/extended-properties\" ");
        sb.append("xmlns:vt=\"http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes\">\n");
        sb.append("<HeadingPairs><vt:vector size=\"2\" baseType=\"variant\">");
        sb.append("<vt:variant><vt:lpstr>Worksheets</vt:lpstr></vt:variant>");
        sb.append("<vt:variant><vt:i4>").append(sheetCount).append("</vt:i4></vt:variant>");
        sb.append("</vt:vector></HeadingPairs>\n");
        sb.append("<TitlesOfParts><vt:vector size=\"").append(sheetCount).append("\" baseType=\"lpstr\">");
        for (int i = 1; i <= sheetCount; i++) {
            sb.append("<vt:lpstr>Sheet").append(i).append("</vt:lpstr>");
        }
        sb.append("</vt:vector></TitlesOfParts>\n");
        sb.append("</Properties>");
        RcFileUtil.write2File(sb.toString(), fullPath, "utf-8");
    }
}
