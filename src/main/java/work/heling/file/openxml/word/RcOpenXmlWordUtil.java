/*
 * Builds a .docx file by writing the parts of a WordprocessingML package into a temporary
 * directory and then zipping that directory. All paragraph and table calls go to one RcOwDocument
 * that targets word/document.xml under the temporary directory. close then finishes that document
 * and writes the other package parts. It zips the directory into basePath and deletes the
 * directory. Every add call has to come before close, because close packages whatever has been
 * written up to that point.
 */
package work.heling.file.openxml.word;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.stream.Stream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import work.heling.compress.RcZipUtil;
import work.heling.file.openxml.word.zip.RcOwContentTypes;
import work.heling.file.openxml.word.zip.docProps.RcOwApp;
import work.heling.file.openxml.word.zip.docProps.RcOwCore;
import work.heling.file.openxml.word.zip.rels.RcOwRels;
import work.heling.file.openxml.word.zip.word.RcOwDocument;
import work.heling.file.openxml.word.zip.word.RcOwDocumentXmlRels;
import work.heling.file.openxml.word.zip.word.RcOwNumbering;
import work.heling.file.openxml.word.zip.word.RcOwSettings;
import work.heling.file.openxml.word.zip.word.RcOwStyles;

public class RcOpenXmlWordUtil {

    private final static Logger logger = LoggerFactory.getLogger(RcOpenXmlWordUtil.class);

    /**
     * Receives every paragraph and table from the add methods, and is closed first in close so its
     * part is complete before packaging.
     */
    private RcOwDocument owDocument; ///< 主文件 document.xml 操作对象

    private RoWordProperties wordProperties; ///< 配置文件

    private String basePath; ///< 基础路径

    /**
     * A random UUID directory under basePath, so two builders sharing a basePath write to separate
     * trees; deleteXmlFile removes it after compress.
     */
    private String tmpPath; ///< 临时路径

    /**
     * Name without extension; compress appends .zip and then renames the result to .docx.
     */
    private String fileName; ///< 文件名

    public RcOpenXmlWordUtil(String basePath, String fileName) {
        this(basePath, fileName, null);
    }

    public RcOpenXmlWordUtil(String basePath, String fileName, RoWordProperties wordProperties) {
        // A null argument falls back to default properties, so the document and the styles part
        // always get a non-null configuration.
        this.wordProperties = wordProperties == null ? new RoWordProperties() : wordProperties;
        this.basePath = basePath;
        this.fileName = fileName;
        this.tmpPath = basePath + "/" + UUID.randomUUID();

        // The document object is created with its target path at construction, so add calls can
        // follow right away.
        owDocument = new RcOwDocument(tmpPath + "/word/document.xml", this.wordProperties);
    }

    public void addNormalParagraph(String text) {
        owDocument.addParagraph(text, ReWordOutlineLvl.LEVEL_0);
    }

    public void addBlankParagraph() {
        addNormalParagraph("");
    }

    /**
     * Same as addNormalParagraph but with the NormalIndent style id instead of Normal.
     */
    public void addNormalIndentParagraph(String text) {
        owDocument.addParagraph(text, ReWordOutlineLvl.LEVEL_0_INDENT);
    }

    /**
     * Applies the plain Normal style, exactly like addNormalParagraph; no separate style is passed
     * for a first-line indent.
     */
    public void addNormalFirstLineIndentParagraph(String text) {
        addNormalParagraph(text);
    }

    public void addLevel1Paragraph(String text) {
        owDocument.addParagraph(text, ReWordOutlineLvl.LEVEL_1);
    }

    public void addLevel2Paragraph(String text) {
        owDocument.addParagraph(text, ReWordOutlineLvl.LEVEL_2);
    }

    public void addLevel3Paragraph(String text) {
        owDocument.addParagraph(text, ReWordOutlineLvl.LEVEL_3);
    }

    public void addLevel4Paragraph(String text) {
        owDocument.addParagraph(text, ReWordOutlineLvl.LEVEL_4);
    }

    public void addLevel5Paragraph(String text) {
        owDocument.addParagraph(text, ReWordOutlineLvl.LEVEL_5);
    }

    public void addLevel6Paragraph(String text) {
        owDocument.addParagraph(text, ReWordOutlineLvl.LEVEL_6);
    }

    /**
     * No constant exists for level 7, so the Heading7 style id is given as a literal.
     */
    public void addLevel7Paragraph(String text) {
        owDocument.addParagraph(text, "Heading7");
    }

    /**
     * Maps level 1 to 7 onto heading style ids at index level - 1; for example, level 3 gives
     * levels[2], which is Heading3. Levels outside 1..7 throw ArrayIndexOutOfBoundsException, and
     * a null level throws NullPointerException on unboxing.
     */
    public void addLevelParagraph(Integer level, String text) {
        String[] levels = {ReWordOutlineLvl.LEVEL_1, ReWordOutlineLvl.LEVEL_2, ReWordOutlineLvl.LEVEL_3, ReWordOutlineLvl.LEVEL_4, ReWordOutlineLvl.LEVEL_5, ReWordOutlineLvl.LEVEL_6, "Heading7"};
        owDocument.addParagraph(text, levels[level - 1]);
    }

    public void addParagraph(String text, String styleId) {
        owDocument.addParagraph(text, styleId);
    }

    /**
     * jc and fontSize are handed to RcOwDocument unchanged, with no checks here.
     */
    public void addParagraph(String text, String jc, Integer fontSize) {
        owDocument.addParagraph(text, jc, fontSize);
    }

    /**
     * The row and column counts and the cell list go to RcOwDocument unchanged; how cells map to
     * positions is decided there.
     */
    public void addCommonTable(int rows, int columns, List<RoOwTableCellInfo> cells) {
        owDocument.addCommonTable(rows, columns, cells);
    }

    /**
     * Order matters: the document part is finished first, every other part is written before
     * compress reads the directory, and the directory is deleted only after the zip has been made.
     */
    public void close() {
        owDocument.close();
        makeOtherFile();
        compress();
        deleteXmlFile();
    }

    /**
     * Writes the remaining package parts: document properties, package and document relationships,
     * numbering, settings, styles and [Content_Types].xml. Only the styles part receives
     * wordProperties.
     */
    private void makeOtherFile() {
        RcOwApp owApp = new RcOwApp(tmpPath + "/docProps/app.xml");
        owApp.createXmlFile();

        RcOwCore owCore = new RcOwCore(tmpPath + "/docProps/core.xml");
        owCore.createXmlFile();

        RcOwRels owRels = new RcOwRels(tmpPath+ "/_rels/.rels");
        owRels.createXmlFile();

        RcOwDocumentXmlRels owDocumentXmlRels = new RcOwDocumentXmlRels(tmpPath+ "/word/_rels/document.xml.rels");
        owDocumentXmlRels.createXmlFile();

        RcOwNumbering owNumbering = new RcOwNumbering(tmpPath+ "/word/numbering.xml");
        owNumbering.createXmlFile();

        RcOwSettings owSettings = new RcOwSettings(tmpPath+ "/word/settings.xml");
        owSettings.createXmlFile();

        RcOwStyles owStyles = new RcOwStyles(tmpPath+ "/word/styles.xml", wordProperties);
        owStyles.createXmlFile();

        RcOwContentTypes owContentTypes = new RcOwContentTypes(tmpPath+ "/[Content_Types].xml");
        owContentTypes.createXmlFile();
    }

    /**
     * Files.walk lists a directory before its contents, so reverse ordering puts deeper paths
     * first and empties each directory before it is deleted. A path that cannot be deleted is
     * logged and the walk continues with the rest.
     */
    private void deleteXmlFile() {
        Path fPath = Paths.get(tmpPath + "/");
        try (Stream<Path> walk = Files.walk(fPath)) {
            walk.sorted(Comparator.reverseOrder())
                    .forEach(dPath -> {
                        try {
                            Files.delete(dPath);
                        } catch (IOException e) { // NOSONAR
                            logger.error("无法删除的路径 {}", dPath, e);
                        }
                    });
        } catch (Exception e) {
            logger.error("删除文件出错！", e);
        }
    }

    /**
     * Zips the temporary directory to basePath/fileName.zip, then renames that file to
     * fileName.docx in the same directory; a docx package is a zip archive, so only the extension
     * changes.
     */
    private void compress() {
        String zipPath = tmpPath;
        String zipFileName = basePath + "/" + fileName + ".zip";
        RcZipUtil.zipDirectory(zipPath, zipFileName);
        File file = new File(zipFileName);
        file.renameTo(new File(basePath + "/" + fileName + ".docx"));
    }
}
