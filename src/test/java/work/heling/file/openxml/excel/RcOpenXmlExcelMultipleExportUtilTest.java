/*
 * Tests RcOpenXmlExcelMultipleExportUtil, which writes one workbook whose sheets each have their
 * own column list, filled from maps keyed by field name. The calls run in this order: construct,
 * open, writeSheetRows per sheet index, then close. The .xlsx lands at getFilePath() plus the
 * extension.
 */
package work.heling.file.openxml.excel;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RcOpenXmlExcelMultipleExportUtilTest {

    @Test
    void writesEachSheetWithItsOwnColumns(@TempDir Path dir) throws Exception {
        RcExcelFields a = new RcExcelFields();
        a.addField("name", "名称", 20);
        // The fourth argument marks a numeric column, so 3 is read back as a number rather than
        // text.
        a.addField("n", "数量", 10, true);
        // 28 columns reach AA and AB.
        RcExcelFields b = new RcExcelFields();
        Map<String, Object> row = new HashMap<>();
        for (int i = 0; i < 28; i++) {
            // Even-indexed columns are numeric and hold ints, and odd ones hold strings, so both
            // cell kinds appear past column Z.
            b.addField("f" + i, "T" + i, 8, i % 2 == 0);
            row.put("f" + i, i % 2 == 0 ? i : "s" + i);
        }
        RcOpenXmlExcelMultipleExportUtil util = new RcOpenXmlExcelMultipleExportUtil("m",
                List.of(a.getFields(), b.getFields()), dir + File.separator);
        // a second export of the same name in the same second gets its own folder
        assertNotEquals(util.getFilePath(), new RcOpenXmlExcelMultipleExportUtil("m", List.of(a.getFields()),
                dir + File.separator).getFilePath());
        util.open();
        util.writeSheetRows(List.of(Map.of("name", "x & y", "n", 3)), 0);
        util.writeSheetRows(List.of(row), 1);
        util.close();

        try (XSSFWorkbook wb = new XSSFWorkbook(new File(util.getFilePath() + ".xlsx"))) {
            Sheet s1 = wb.getSheet("Sheet1");
            assertEquals("名称", s1.getRow(0).getCell(0).getStringCellValue());
            assertEquals("x & y", s1.getRow(1).getCell(0).getStringCellValue());
            assertEquals(3, s1.getRow(1).getCell(1).getNumericCellValue());
            Sheet s2 = wb.getSheet("Sheet2");
            assertEquals("T27", s2.getRow(0).getCell(27).getStringCellValue());
            Row r = s2.getRow(1);
            // Index 26 is column AA, the first two-letter reference, so wrong column letters would
            // put this value elsewhere.
            assertEquals(26, r.getCell(26).getNumericCellValue());
            assertEquals("s27", r.getCell(27).getStringCellValue());
            // Only the title and one data row are present, so no blank rows are padded in.
            assertEquals(2, s2.getPhysicalNumberOfRows());
        }
    }
}
