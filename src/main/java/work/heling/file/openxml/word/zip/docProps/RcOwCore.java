package work.heling.file.openxml.word.zip.docProps;

import java.time.Instant;
import java.time.temporal.ChronoUnit;

import work.heling.file.RcFileUtil;
import work.heling.file.RcLine;
import work.heling.file.openxml.word.zip.RiWord;

/**
 * docProps/core.xml 的生成：核心文档属性（创建与修改时间）。
 */
public class RcOwCore implements RiWord {

    private String fullPath;

    public RcOwCore(String fullPath) {
        this.fullPath = fullPath;
    }

    /**
     * 生成 core.xml 文件。
     */
    @Override
    public void createXmlFile() {
        // W3CDTF wants UTC with a trailing Z and no fraction, e.g. 2024-01-02T03:04:05Z.
        String now = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
        StringBuilder sb = new StringBuilder();
        sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>\n");
        sb.append("<cp:coreProperties xmlns:cp=\"http://schemas.openxmlformats.org/package/2006/metadata/core-properties\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:dcterms=\"http://purl.org/dc/terms/\" xmlns:dcmitype=\"http://purl.org/dc/dcmitype/\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">\n");
        sb.append(RcLine.indentLine(1, String.format("<dcterms:created xsi:type=\"dcterms:W3CDTF\">%s</dcterms:created>", now)));
        sb.append(RcLine.indentLine(1, String.format("<dcterms:modified xsi:type=\"dcterms:W3CDTF\">%s</dcterms:modified>", now)));
        sb.append("</cp:coreProperties>");

        RcFileUtil.write2File(sb.toString(), fullPath, "utf-8");
    }
}
