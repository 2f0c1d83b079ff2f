package work.heling.file.openxml.excel.zip.xl;

import work.heling.file.RcFileUtil;
import work.heling.file.openxml.excel.RiExcel;

/**
 * xl/styles.xml 的生成：一种字体、两种填充（none、gray125，Excel 预留）、一种边框、一种单元格格式。
 */
public class RcXlStyles implements RiExcel {
    private String fullPath;

    public RcXlStyles(String fullPath) {
        this.fullPath = fullPath;
    }

    @Override
    public void createXml() {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>\n" +
                "<styleSheet xmlns=\"http://schemas.openxmlformats.org/spreadsheetml/2006/main\">\n" +
                "<fonts count=\"1\"><font><sz val=\"11\"/><name val=\"Calibri\"/><family val=\"2\"/></font></fonts>\n" +
                "<fills count=\"2\"><fill><patternFill patternType=\"none\"/></fill><fill><patternFill patternType=\"gray125\"/></fill></fills>\n" +
                "<borders count=\"1\"><border><left/><right/><top/><bottom/><diagonal/></border></borders>\n" +
                "<cellStyleXfs count=\"1\"><xf numFmtId=\"0\" fontId=\"0\" fillId=\"0\" borderId=\"0\"/></cellStyleXfs>\n" +
                "<cellXfs count=\"1\"><xf numFmtId=\"0\" fontId=\"0\" fillId=\"0\" borderId=\"0\" xfId=\"0\"/></cellXfs>\n" +
                "<cellStyles count=\"1\"><cellStyle name=\"Normal\" xfId=\"0\" builtinId=\"0\"/></cellStyles>\n" +
                "</styleSheet>";
        RcFileUtil.write2File(xml, fullPath, "utf-8");
    }
}
