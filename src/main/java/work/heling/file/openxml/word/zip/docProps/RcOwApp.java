package work.heling.file.openxml.word.zip.docProps;

import work.heling.file.RcFileUtil;
import work.heling.file.RcLine;
import work.heling.file.openxml.word.zip.RiWord;

/**
 * docProps/app.xml 的生成：扩展文档属性。
 */
public class RcOwApp implements RiWord {

    private String fullPath;

    public RcOwApp(String fullPath) {
        this.fullPath = fullPath;
    }

    /**
     * 生成 app.xml 文件。
     */
    @Override
    public void createXmlFile() {
        // Every extended property is optional; only the security level is written.
        StringBuilder sb = new StringBuilder();
        sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>\n");
        sb.append("<Properties xmlns=\"http://schemas.openxmlformats.org/officeDocument/2006/extended-properties\" xmlns:vt=\"http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes\">\n");
        sb.append(RcLine.indentLine(1, "<DocSecurity>0</DocSecurity>"));
        sb.append("</Properties>");

        RcFileUtil.write2File(sb.toString(), fullPath, "utf-8");
    }
}
