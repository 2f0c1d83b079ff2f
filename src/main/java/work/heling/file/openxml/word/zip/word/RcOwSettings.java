package work.heling.file.openxml.word.zip.word;

import work.heling.file.RcFileUtil;
import work.heling.file.RcLine;
import work.heling.file.openxml.word.ReOwXmlnsType;
import work.heling.file.openxml.word.zip.RiWord;

/**
 * word/settings.xml 的生成：文档设置。
 */
public class RcOwSettings implements RiWord {

    private String fullPath;

    public RcOwSettings(String fullPath) {
        this.fullPath = fullPath;
    }

    /**
     * 生成 settings.xml 文件。
     */
    @Override
    public void createXmlFile() {
        // The schema fixes the child order: zoom, then defaultTabStop, then compat. Tab stops
        // are in twentieths of a point, so 420 is 21 pt (two characters of 10.5 pt).
        StringBuilder sb = new StringBuilder();
        sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>\n");
        sb.append(String.format("<w:settings xmlns:%s=\"%s\">\n", ReOwXmlnsType.W.getName(), ReOwXmlnsType.W.getUrl()));
        sb.append(RcLine.indentLine(1, "<w:zoom w:percent=\"100\"/>"));
        sb.append(RcLine.indentLine(1, "<w:defaultTabStop w:val=\"420\"/>"));
        sb.append(RcLine.indentLine(1, "<w:compat>"));
        // Mode 15 keeps Word from opening the file in compatibility mode.
        sb.append(RcLine.indentLine(2, "<w:compatSetting w:name=\"compatibilityMode\" w:uri=\"http://schemas.microsoft.com/office/word\" w:val=\"15\"/>"));
        sb.append(RcLine.indentLine(1, "</w:compat>"));
        sb.append("</w:settings>");

        RcFileUtil.write2File(sb.toString(), fullPath, "utf-8");
    }
}
