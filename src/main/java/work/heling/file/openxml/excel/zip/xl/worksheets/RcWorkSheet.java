package work.heling.file.openxml.excel.zip.xl.worksheets;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;

import work.heling.file.RcFileUtil;
import work.heling.file.openxml.excel.RcExcelFieldBuilder;
import work.heling.file.openxml.excel.zip.xl.RcXlSharedStrings;

/**
 * 单个 sheet（xl/worksheets/SheetN.xml）的流式写入：创建时写入列宽与标题行，之后逐行追加，closeSheet() 时收尾。
 */
public class RcWorkSheet {
    private static final Logger logger = LoggerFactory.getLogger(RcWorkSheet.class);

    private String sheetName;
    private List<RcExcelFieldBuilder> fields;
    /**
     * 最多可写的内容行数，不含标题行
     */
    private int maxRowCount;
    private RcXlSharedStrings sharedStrings;
    /**
     * 关闭后置为 null
     */
    private BufferedWriter writer;
    /**
     * 已写行数，含标题行，即最后一行的行号
     */
    private int rowIndex;
    private int contentCount;

    /**
     * @param fullPath      sheet 文件路径，父目录不存在时创建
     * @param sheetName     sheet 名称，仅用于日志
     * @param fields        列定义
     * @param maxRowCount   最多可写的内容行数，不含标题行
     * @param sharedStrings 共用的 sharedStrings
     */
    public RcWorkSheet(String fullPath, String sheetName, List<RcExcelFieldBuilder> fields, int maxRowCount,
                       RcXlSharedStrings sharedStrings) {
        this.sheetName = sheetName;
        this.fields = fields;
        this.maxRowCount = maxRowCount;
        this.sharedStrings = sharedStrings;
        File file = new File(fullPath);
        RcFileUtil.createFileParent(file);
        try {
            this.writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            logger.error("创建sheet【{}】失败：{}", sheetName, fullPath, e);
            throw new UncheckedIOException(e);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>\n");
        sb.append("<worksheet xmlns=\"http://schemas.openxmlformats.org/spreadsheetml/2006/main\">\n");
        // Widths are taken as a count of characters, Excel's own unit for column widths.
        StringBuilder cols = new StringBuilder();
        for (int i = 0; i < fields.size(); i++) {
            Integer width = fields.get(i).fieldWidth();
            if (width != null) {
                cols.append(String.format("<col min=\"%d\" max=\"%d\" width=\"%d\" customWidth=\"1\"/>", i + 1, i + 1, width));
            }
        }
        // An empty <cols/> is not allowed.
        if (cols.length() > 0) {
            sb.append("<cols>").append(cols).append("</cols>\n");
        }
        sb.append("<sheetData>\n");
        write(sb.toString());
        writeRow(null, sharedStrings);
    }

    /**
     * @return 剩余可写的内容行数
     */
    public int getReminderCount() {
        return maxRowCount - contentCount;
    }

    public <T> void writeRows(List<T> list) {
        writeRows(list, this.sharedStrings);
    }

    /**
     * 写入内容行，每项（实体或 Map）按列的 fieldName 取值
     *
     * @param list          待写入内容集合
     * @param sharedStrings 文本单元格所用的 sharedStrings
     */
    public <T> void writeRows(List<T> list, RcXlSharedStrings sharedStrings) {
        for (T item : list) {
            writeRow((JSONObject) JSON.toJSON(item), sharedStrings);
            contentCount++;
        }
    }

    public <T> void writeRowsAndClose(List<T> list) {
        writeRows(list);
        closeSheet();
    }

    /**
     * 写入结尾并关闭文件；已关闭时不做任何事
     */
    public void closeSheet() {
        if (writer == null) {
            return;
        }
        write("</sheetData>\n</worksheet>");
        try {
            writer.close();
        } catch (IOException e) {
            logger.error("关闭sheet【{}】失败", sheetName, e);
            throw new UncheckedIOException(e);
        }
        writer = null;
    }

    /**
     * 写一行：row 为 null 时写标题行。数值列写数值单元格，其余写 sharedStrings 序号；值为 null 的单元格不写。
     */
    private void writeRow(JSONObject row, RcXlSharedStrings sharedStrings) {
        rowIndex++;
        StringBuilder sb = new StringBuilder();
        sb.append("<row r=\"").append(rowIndex).append("\">");
        for (int i = 0; i < fields.size(); i++) {
            RcExcelFieldBuilder field = fields.get(i);
            Object value = row == null ? field.title() : row.get(field.fieldName());
            if (value == null) {
                continue;
            }
            sb.append("<c r=\"").append(columnName(i)).append(rowIndex).append("\"");
            if (row != null && Boolean.TRUE.equals(field.isNumber())) {
                sb.append("><v>").append(value).append("</v></c>");
            } else {
                sb.append(" t=\"s\"><v>").append(sharedStrings.indexOf(String.valueOf(value))).append("</v></c>");
            }
        }
        sb.append("</row>\n");
        write(sb.toString());
    }

    /**
     * 列序号（从 0 开始）转列名：0 -> A，25 -> Z，26 -> AA
     */
    private static String columnName(int index) {
        StringBuilder sb = new StringBuilder();
        for (int n = index + 1; n > 0; n = (n - 1) / 26) {
            sb.insert(0, (char) ('A' + (n - 1) % 26));
        }
        return sb.toString();
    }

    private void write(String xml) {
        try {
            writer.write(xml);
        } catch (IOException e) {
            logger.error("写入sheet【{}】失败", sheetName, e);
            throw new UncheckedIOException(e);
        }
    }
}
