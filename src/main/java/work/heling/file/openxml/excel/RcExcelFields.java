package work.heling.file.openxml.excel;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Excel列头标题</p>
 * <p>创建自定义列头，其中第一个属性为字段英文名，第二个属性为列标题中文名，第三个属性为列宽<br/>
 *    示例 fields.addField("id", "ID", 20);<br/>
 *    本类中还有一个getSampleFields()方法，里面内置了4个样例字段，供参考。
 * </p>
 **/
public class RcExcelFields {
    /**
     * Columns are kept in the order they were added; duplicates are not rejected.
     */
    private List<RcExcelFieldBuilder> fields;

    public RcExcelFields() {
        fields = new ArrayList<>();
    }

    /**
     * 添加一个excel字段，默认为字符串型
     *
     * @param fieldName 字段英文名
     * @param title     列标题名
     * @param width     列宽
     */
    public void addField(String fieldName, String title, Integer width) {
        // Shorthand for a text column.
        addField(fieldName, title, width, false);
    }

    /**
     * 添加一个excel字段
     *
     * @param fieldName 字段英文名
     * @param title     列标题名
     * @param width     列宽
     * @param isNumber  字段类型是否为数字
     */
    public void addField(String fieldName, String title, Integer width, Boolean isNumber) {
        // Builder takes (title, fieldName), the reverse of this method's parameter order.
        RcExcelFieldBuilder fieldBuilder = new RcExcelFieldBuilder.
                Builder(title, fieldName).
                fieldWidth(width).
                isNumber(isNumber).build();
        fields.add(fieldBuilder);
    }

    /**
     * Returns the backing list itself, so changes made by the caller affect this instance.
     */
    public List<RcExcelFieldBuilder> getFields() {
        return fields;
    }

    /**
     * Appends the four sample columns to whatever is already present; calling twice yields eight
     * entries.
     */
    public List<RcExcelFieldBuilder> getSampleFields() {
        addField("eventId", "事件ID", 20, true);
        addField("eventTitle", "事件名称", 20);
        addField("logId", "日志ID", 10, true);
        addField("eventTime", "时间", 30);
        return fields;
    }
}
