package work.heling.file.openxml.excel.zip.docProps;

import java.time.Instant;
import java.time.temporal.ChronoUnit;

import work.heling.file.RcFileUtil;
import work.heling.file.openxml.excel.RiExcel;

/**
 * docProps/core.xml 的生成：创建与修改时间均为生成时刻（UTC）。
 */
public class RcDocPropsCore implements RiExcel {
    private String fullPath;

    public RcDocPropsCore(String fullPath) {
        this.fullPath = fullPath;
    }

    @Override
    public void createXml() {
        String now = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>\n" +
                "<cp:coreProperties xmlns:cp=\"http://schemas.openxmlformats.org/package/2006/metadata/core-properties\" " +
                "xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:dcterms=\"http://purl.org/dc/terms/\" " +
                "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">\n" +
                "<dcterms:created xsi:type=\"dcterms:W3CDTF\">" + now + "</dcterms:created>\n" +
                "<dcterms:modified xsi:type=\"dcterms:W3CDTF\">" + now + "</dcterms:modified>\n" +
                "</cp:coreProperties>";
        RcFileUtil.write2File(xml, fullPath, "utf-8");
    }
}
