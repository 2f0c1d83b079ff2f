package work.heling.file.openxml.excel.zip.xl.worksheets;

import java.util.List;

import work.heling.file.openxml.excel.RcExcelFieldBuilder;
import work.heling.file.openxml.excel.zip.xl.RcXlSharedStrings;

/**
 * 多 sheet 导出所用的 sheet：第 index 个（从 0 开始）写入 packageRoot/xl/worksheets/Sheet{index+1}.xml，行数不限。
 */
public class RcXlSheet extends RcWorkSheet {

    public RcXlSheet(int index, List<RcExcelFieldBuilder> fields, String packageRoot, RcXlSharedStrings sharedStrings) {
        super(packageRoot + "/xl/worksheets/Sheet" + (index + 1) + ".xml", "Sheet" + (index + 1), fields,
                Integer.MAX_VALUE, sharedStrings);
    }

    public void close() {
        closeSheet();
    }
}
