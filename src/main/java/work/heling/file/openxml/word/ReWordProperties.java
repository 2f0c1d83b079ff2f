/*
 * Lists the configuration keys for the Word output, each a dotted tag string with a description,
 * and resolves a tag back to its constant through a map built once at class initialization.
 */
package work.heling.file.openxml.word;

import java.util.HashMap;
import java.util.Map;

/**
 * Word 配置属性
 */
public enum ReWordProperties {
    FONT_SIZE("font.size", "字号"),
    FONT_ASCII("font.ascii", "默认的 ASCII 字符集字体"),
    FONT_HANSI("font.hAnsi", "默认的非 ASCII 字符集字体"),
    FONT_EASTASIA("font.eastAsia", "默认的东亚字符集字体"),
    FONT_CS("font.cs", "默认的复合字符集字体"),
    LINE_SPACING("line.spacing", "默认行高值，单位为磅（1/72 英寸）"),
    TBL_WIDTH("tbl.width", "默认表格宽度"),
    TBL_TR_HEIGHT("tbl.tr.height", "表格默认行高"),
    TBL_CELL_SPACING("tbl.tblCellSpacing", "默认表格行高值，单位为磅（1/72 英寸）"),
    TBL_FONT_SIZE("tbl.font.size", "表格中字号"),
    TBL_FONT_ASCII("tbl.font.ascii", "表格中默认的 ASCII 字符集字体"),
    TBL_FONT_HANSI("tbl.font.hAnsi", "表格中默认的非 ASCII 字符集字体"),
    TBL_FONT_EASTASIA("tbl.font.eastAsia", "表格中默认的东亚字符集字体"),
    TBL_FONT_CS("tbl.font.cs", "表格中默认的复合字符集字体"),
    PAGE_WIDTH("page.width", "默认页面宽度"),
    PAGE_HEIGHT("page.height", "默认页面高度");

    public String tag;
    public String desc;

    private static final Map<String, ReWordProperties> lookup = new HashMap<String, ReWordProperties>();

    static {
        for (ReWordProperties pp : ReWordProperties.values()) {
            lookup.put(pp.tag, pp);
        }
    }

    ReWordProperties(String tag, String desc) {
        this.tag = tag;
        this.desc = desc;
    }

    /**
     * Exact, case-sensitive match on tag, for example "font.size" gives FONT_SIZE; an unknown tag
     * gives null, which contains turns into false.
     */
    public static ReWordProperties lookFor(String tag) {
        return lookup.get(tag);
    }

    public static boolean contains(String tag) {
        return lookup.get(tag) != null;
    }
}
