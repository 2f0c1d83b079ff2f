package work.heling.file.openxml.excel.zip.xl;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang3.StringEscapeUtils;

import work.heling.file.RcFileUtil;

/**
 * xl/sharedStrings.xml 的生成：所有 sheet 共用，文本在内存中去重编号，close() 时一次写出。
 */
public class RcXlSharedStrings {
    private String fullPath;
    /**
     * 文本 -> 序号，序号按首次加入的顺序从 0 开始，与写出顺序一致。
     */
    private Map<String, Integer> strings = new LinkedHashMap<>();
    /**
     * 引用总次数（count），重复文本也计入。
     */
    private long count;

    public RcXlSharedStrings(String fullPath) {
        this.fullPath = fullPath;
    }

    /**
     * 取文本的序号，未出现过的文本先加入
     *
     * @param text 单元格文本
     * @return 序号，即单元格 t="s" 时的 v 值
     */
    public int indexOf(String text) {
        count++;
        return strings.computeIfAbsent(text, k -> strings.size());
    }

    /**
     * 写出 sharedStrings.xml
     */
    @SuppressWarnings("deprecation")
    public void close() {
        StringBuilder sb = new StringBuilder();
        sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>\n");
        sb.append("<sst xmlns=\"http://schemas.openxmlformats.org/spreadsheetml/2006/main\" count=\"")
                .append(count).append("\" uniqueCount=\"").append(strings.size()).append("\">\n");
        for (String text : strings.keySet()) {
            // preserve keeps leading and trailing spaces as given.
            sb.append("<si><t xml:space=\"preserve\">").append(StringEscapeUtils.escapeXml10(text)).append("</t></si>\n");
        }
        sb.append("</sst>");
        RcFileUtil.write2File(sb.toString(), fullPath, "utf-8");
    }
}
