package work.heling.file.openxml.excel.zip.xl.theme;

import work.heling.file.RcFileUtil;
import work.heling.file.openxml.excel.RiExcel;

/**
 * xl/theme/theme1.xml 的生成：最小可用主题，仅含配色（clrScheme）、字体（fontScheme）与格式（fmtScheme）方案。
 */
public class RcTheme implements RiExcel {
    private String fullPath;

    public RcTheme(String fullPath) {
        this.fullPath = fullPath;
    }

    @Override
    public void createXml() {
        // fmtScheme requires at least three entries in each of its four lists.
        String fill = "<a:solidFill><a:schemeClr val=\"phClr\"/></a:solidFill>";
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>\n" +
                "<a:theme xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" name=\"Office Theme\">\n" +
                "<a:themeElements>\n" +
                "<a:clrScheme name=\"Office\">\n" +
                "<a:dk1><a:sysClr val=\"windowText\" lastClr=\"000000\"/></a:dk1>\n" +
                "<a:lt1><a:sysClr val=\"window\" lastClr=\"FFFFFF\"/></a:lt1>\n" +
                "<a:dk2><a:srgbClr val=\"1F497D\"/></a:dk2>\n" +
                "<a:lt2><a:srgbClr val=\"EEECE1\"/></a:lt2>\n" +
                "<a:accent1><a:srgbClr val=\"4F81BD\"/></a:accent1>\n" +
                "<a:accent2><a:srgbClr val=\"C0504D\"/></a:accent2>\n" +
                "<a:accent3><a:srgbClr val=\"9BBB59\"/></a:accent3>\n" +
                "<a:accent4><a:srgbClr val=\"8064A2\"/></a:accent4>\n" +
                "<a:accent5><a:srgbClr val=\"4BACC6\"/></a:accent5>\n" +
                "<a:accent6><a:srgbClr val=\"F79646\"/></a:accent6>\n" +
                "<a:hlink><a:srgbClr val=\"0000FF\"/></a:hlink>\n" +
                "<a:folHlink><a:srgbClr val=\"800080\"/></a:folHlink>\n" +
                "</a:clrScheme>\n" +
                "<a:fontScheme name=\"Office\">\n" +
                "<a:majorFont><a:latin typeface=\"Cambria\"/><a:ea typeface=\"\"/><a:cs typeface=\"\"/></a:majorFont>\n" +
                "<a:minorFont><a:latin typeface=\"Calibri\"/><a:ea typeface=\"\"/><a:cs typeface=\"\"/></a:minorFont>\n" +
                "</a:fontScheme>\n" +
                "<a:fmtScheme name=\"Office\">\n" +
                "<a:fillStyleLst>" + fill.repeat(3) + "</a:fillStyleLst>\n" +
                "<a:lnStyleLst>" + ("<a:ln>" + fill + "</a:ln>").repeat(3) + "</a:lnStyleLst>\n" +
                "<a:effectStyleLst>" + "<a:effectStyle><a:effectLst/></a:effectStyle>".repeat(3) + "</a:effectStyleLst>\n" +
                "<a:bgFillStyleLst>" + fill.repeat(3) + "</a:bgFillStyleLst>\n" +
                "</a:fmtScheme>\n" +
                "</a:themeElements>\n" +
                "</a:theme>";
        RcFileUtil.write2File(xml, fullPath, "utf-8");
    }
}
