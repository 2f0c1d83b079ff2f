package work.heling.file.openxml.excel.zip.docProps;

import work.heling.file.RcFileUtil;
import work.heling.file.openxml.excel.RiExcel;

/**
 * docProps/custom.xml 的生成：不含自定义属性。
 */
public class RcDocPropsCustom implements RiExcel {
    private String fullPath;

    public RcDocPropsCustom(String fullPath) {
        this.fullPath = fullPath;
    }

    @Override
    public void createXml() {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>\n" +
                "<Properties xmlns=\"http://schemas.openxmlformats.org/officeDocument/2006/custom-properties\" " +
                "xmlns:vt=\"http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes\"/>";
        RcFileUtil.write2File(xml, fullPath, "utf-8");
    }
}
