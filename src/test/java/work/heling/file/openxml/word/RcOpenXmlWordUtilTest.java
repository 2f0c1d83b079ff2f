/*
 * Builds a .docx with RcOpenXmlWordUtil (headings, a plain paragraph, a centred sized paragraph
 * and a 2x2 table) and reads it back with POI. It checks the styles, text, table cells and
 * document parts. It also checks that close leaves only the finished t.docx in the folder.
 */
package work.heling.file.openxml.word;

import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.apache.poi.xwpf.usermodel.ParagraphAlignment;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RcOpenXmlWordUtilTest {

    @Test
    void writesDocxReadableByPoi(@TempDir Path dir) throws Exception {
        RcOpenXmlWordUtil word = new RcOpenXmlWordUtil(dir.toString(), "t");
        word.addLevelParagraph(1, "H1");
        // Level 7 still gets a Heading7 style, and the numbering defines seven levels to match.
        word.addLevelParagraph(7, "H7");
        // XML special characters must be escaped when written and come back unchanged.
        word.addNormalParagraph("a < b & \"c\"");
        // 32 half-points is read back by POI as 16.0 points.
        word.addParagraph("mid", "center", 32);
        List<RoOwTableCellInfo> cells = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            RoOwTableCellInfo cell = new RoOwTableCellInfo();
            // The fills FF0000 to FF0003 let each cell be identified by its colour.
            cell.setFilledColor("FF000" + i);
            cell.setBold(i == 0);
            // The fourth cell gets no text and is expected to come out empty.
            if (i < 3) {
                cell.setText("c" + i);
            }
            cells.add(cell);
        }
        cells.get(0).setText("c0b");
        // Cells fill row by row: c0b and c1 in the first row, then c2 and the empty cell in the
        // second.
        word.addCommonTable(2, 2, cells);
        word.close();

        try (Stream<Path> files = Files.list(dir)) {
            // Only the finished file remains, with no working folder or leftover parts.
            assertEquals(List.of(dir.resolve("t.docx")), files.toList());
        }
        try (InputStream in = Files.newInputStream(dir.resolve("t.docx")); XWPFDocument doc = new XWPFDocument(in)) {
            List<XWPFParagraph> ps = doc.getParagraphs();
            assertEquals("Heading1", ps.get(0).getStyle());
            assertEquals("H1", ps.get(0).getText());
            assertEquals("Heading7", ps.get(1).getStyle());
            assertEquals("a < b & \"c\"", ps.get(2).getText());
            assertEquals(ParagraphAlignment.CENTER, ps.get(3).getAlignment());
            assertEquals(16.0, ps.get(3).getRuns().get(0).getFontSizeAsDouble());

            XWPFTable table = doc.getTables().get(0);
            assertEquals("TableGrid", table.getStyleID());
            // the table style takes the configured line spacing (240), not the font size
            assertEquals("240", doc.getStyles().getStyle("TableGrid").getCTStyle().getPPr().getSpacing().getLine().toString());
            // Cell (0,0) is expected to hold two paragraphs with the bold run in the second, while
            // cell (0,1), not set bold, is not.
            assertEquals(2, table.getRow(0).getCell(0).getParagraphs().size());
            assertTrue(table.getRow(0).getCell(0).getParagraphs().get(1).getRuns().get(0).isBold());
            assertFalse(table.getRow(0).getCell(1).getParagraphs().get(0).getRuns().get(0).isBold());
            assertEquals("c2", table.getRow(1).getCell(0).getText());
            assertEquals("FF0002", table.getRow(1).getCell(0).getColor());
            assertEquals("", table.getRow(1).getCell(1).getText());
            assertEquals("FF0003", table.getRow(1).getCell(1).getColor());

            assertNotNull(doc.getStyles().getStyle("Heading7Char"));
            // Abstract numbering 1 carries one level per heading depth, seven in all.
            assertEquals(7, doc.getNumbering().getAbstractNum(doc.getNumbering().getAbstractNumID(BigInteger.ONE))
                    .getCTAbstractNum().sizeOfLvlArray());
            assertNotNull(doc.getProperties().getCoreProperties().getCreated());
        }
    }
}
