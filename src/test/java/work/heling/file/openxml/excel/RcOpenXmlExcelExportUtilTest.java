/*
 * Tests RcOpenXmlExcelExportUtil, which writes bean rows to an .xlsx using the sample field list
 * from RcExcelFields. It starts a new sheet once one holds 21 data rows. Each test reopens the
 * result with POI to check the sheet split, header, column width, cell types and that markup-like
 * text comes back as plain text.
 */
package work.heling.file.openxml.excel;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import lombok.AllArgsConstructor;
import lombok.Data;

class RcOpenXmlExcelExportUtilTest {

    @Data
    @AllArgsConstructor
    public static class Event {
        private Long eventId;
        private String eventTitle;
        private Long logId;
        private String eventTime;
    }

    private static List<Event> events(int n) {
        List<Event> list = new ArrayList<>();
        for (long i = 1; i <= n; i++) {
            // Titles carry a tag, quotes and an entity that must survive escaping. Event 3 gets a
            // null time to show how an absent value is written.
            list.add(new Event(i, "<a href=\"x\">&amp; " + i, i * 10, i == 3 ? null : "2024-01-01 " + i));
        }
        return list;
    }

    @Test
    void splitsRowsOverSheetsAndStreamsTheWorkbook(@TempDir Path dir) throws Exception {
        RcOpenXmlExcelExportUtil util = new RcOpenXmlExcelExportUtil("out", new RcExcelFields().getSampleFields(), dir.toString());
        List<Event> rows = events(25);
        // 10 fit, then 11 fill Sheet1 and 4 open Sheet2.
        util.writeRows(rows.subList(0, 10));
        util.writeRows(rows.subList(10, 25));
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // The workbook goes to the stream; the final folder check shows the files made on disk are
        // removed.
        util.close(os);

        try (XSSFWorkbook wb = new XSSFWorkbook(new ByteArrayInputStream(os.toByteArray()))) {
            assertEquals(2, wb.getNumberOfSheets());
            Sheet s1 = wb.getSheet("Sheet1");
            Sheet s2 = wb.getSheet("Sheet2");
            // Sheet1 holds the title row plus 21 data rows; Sheet2 holds the title plus the
            // remaining 4 (25 - 21).
            assertEquals(22, s1.getPhysicalNumberOfRows());
            assertEquals(5, s2.getPhysicalNumberOfRows());
            Row title = s2.getRow(0);
            assertEquals("事件ID", title.getCell(0).getStringCellValue());
            assertEquals("时间", title.getCell(3).getStringCellValue());
            // Column width is in 1/256 of a character, so 20 * 256 is a 20-character column.
            assertEquals(20 * 256, s1.getColumnWidth(0));
            Row last = s2.getRow(4);
            assertEquals(CellType.NUMERIC, last.getCell(0).getCellType());
            assertEquals(25, last.getCell(0).getNumericCellValue());
            assertEquals(250, last.getCell(2).getNumericCellValue());
            assertEquals("<a href=\"x\">&amp; 25", last.getCell(1).getStringCellValue());
            assertEquals("2024-01-01 25", last.getCell(3).getStringCellValue());
            // Row 3 is event 3 (the title is row 0), and its null time leaves no cell at all
            // rather than an empty string.
            assertNull(s1.getRow(3).getCell(3));
        }
        // The .xlsx and the working folder are both gone.
        try (var files = Files.list(dir)) {
            assertEquals(0, files.count());
        }
    }

    @Test
    void closeAfterAFullSheetKeepsOneSheet(@TempDir Path dir) throws Exception {
        RcOpenXmlExcelExportUtil util = new RcOpenXmlExcelExportUtil("full", new RcExcelFields().getSampleFields(), dir.toString());
        // Exactly 21 rows close Sheet1 at once; close() then closes it a second time.
        util.writeRows(events(21));
        util.close();
        try (XSSFWorkbook wb = new XSSFWorkbook(new File(dir.toFile(), "full.xlsx"))) {
            // No empty Sheet2 appears, and the second close leaves the data intact.
            assertEquals(1, wb.getNumberOfSheets());
            assertEquals(22, wb.getSheetAt(0).getPhysicalNumberOfRows());
            assertEquals(21, wb.getSheetAt(0).getRow(21).getCell(0).getNumericCellValue());
        }
    }
}
