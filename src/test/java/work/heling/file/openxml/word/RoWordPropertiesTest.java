/*
 * Checks that a JSON settings object, turned into RoWordProperties, reaches the raw XML of a
 * generated .docx. The settings cover body font and size, line spacing, table font, row height and
 * width, and page size. The parts are read straight from the zip, so the exact attributes written
 * are compared.
 */
package work.heling.file.openxml.word;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.zip.ZipFile;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.alibaba.fastjson2.JSON;

class RoWordPropertiesTest {

    @Test
    void jsonPropertiesReachTheDocument(@TempDir Path dir) throws Exception {
        // Font sizes are in half-points; widths, heights and page size are in twentieths of a
        // point, as they appear in the XML.
        RoWordProperties properties = RoWordProperties.fromJsonObject(JSON.parseObject("""
                {"font": {"size": 34, "ascii": "A1", "hAnsi": "A2", "eastAsia": "A3", "cs": "A4"},
                 "line": {"spacing": 300},
                 "tbl": {"width": 9000, "tr": {"height": 333}, "tblCellSpacing": 120,
                         "font": {"size": 20, "ascii": "T1", "hAnsi": "T2", "eastAsia": "T3", "cs": "T4"}},
                 "page": {"width": 12240, "height": 15840}}"""));
        RcOpenXmlWordUtil word = new RcOpenXmlWordUtil(dir.toString(), "p", properties);
        word.addNormalParagraph("x");
        word.close();

        try (ZipFile zip = new ZipFile(dir.resolve("p.docx").toFile())) {
            String styles = new String(zip.getInputStream(zip.getEntry("word/styles.xml")).readAllBytes(), StandardCharsets.UTF_8);
            String document = new String(zip.getInputStream(zip.getEntry("word/document.xml")).readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(styles.contains("<w:rFonts w:ascii=\"A1\" w:hAnsi=\"A2\" w:eastAsia=\"A3\" w:cs=\"A4\"/>"));
            assertTrue(styles.contains("<w:sz w:val=\"34\"/>"));
            assertTrue(styles.contains("w:line=\"300\""));
            // The table font and size are matched with a space before the closing slash, unlike
            // the body entries, so they must be written in that form.
            assertTrue(styles.contains("<w:rFonts w:ascii=\"T1\" w:hAnsi=\"T2\" w:eastAsia=\"T3\" w:cs=\"T4\" />"));
            assertTrue(styles.contains("<w:sz w:val=\"20\" />"));
            assertTrue(styles.contains("<w:trHeight w:val=\"333\""));
            assertTrue(styles.contains("<w:tblW w:w=\"9000\"/>"));
            // Page size is written to the section properties in document.xml, not to styles.xml.
            assertTrue(document.contains("<w:pgSz w:w=\"12240\" w:h=\"15840\"/>"));
        }
    }
}
