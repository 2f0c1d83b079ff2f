package work.heling.file;

/**
 * 文本行工具类
 */
public class RcLine {

    /**
     * 按层级缩进一行（每级4个空格），并以换行结尾
     *
     * @param level 缩进层级
     * @param line  行内容
     * @return 缩进后的行
     */
    public static String indentLine(int level, String line) {
        return "    ".repeat(level) + line + "\n";
    }
}
