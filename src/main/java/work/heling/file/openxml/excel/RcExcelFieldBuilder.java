/*
 * Describes one spreadsheet column (header title, field name, width, numeric flag) whose values
 * are fixed once built. The nested Builder takes title and field name up front, and its optional
 * setters return the builder so calls chain. build then copies the four values into a new
 * instance, which the accessor methods expose.
 */
package work.heling.file.openxml.excel;

public class RcExcelFieldBuilder {
    /**
     * 标题
     */
    private String title;

    /**
     * 字段英文名
     */
    private String fieldName;

    /**
     * 表格宽度
     */
    private Integer fieldWidth;

    /**
     * 是否是数值
     */
    private Boolean isNumber;

    private RcExcelFieldBuilder(Builder builder) {
        title = builder.title;
        fieldName = builder.fieldName;
        fieldWidth = builder.fieldWidth;
        isNumber = builder.isNumber;
    }

    public static class Builder {
        private String title;
        private String fieldName;
        /**
         * Defaults apply when the optional setters are not called: width 60 and a text
         * (non-numeric) column.
         */
        private Integer fieldWidth = 60;
        private Boolean isNumber = false;

        public Builder(String title, String fieldName) {
            this.title = title;
            this.fieldName = fieldName;
        }

        public Builder fieldWidth(Integer fieldWidth) {
            this.fieldWidth = fieldWidth;
            return this;
        }

        public Builder isNumber(Boolean isNumber) {
            this.isNumber = isNumber;
            return this;
        }

        public RcExcelFieldBuilder build() {
            return new RcExcelFieldBuilder(this);
        }

    }

    public String title() {
        return title;
    }

    public String fieldName() {
        return fieldName;
    }

    public Integer fieldWidth() {
        return fieldWidth;
    }

    public Boolean isNumber() {
        return isNumber;
    }
}
