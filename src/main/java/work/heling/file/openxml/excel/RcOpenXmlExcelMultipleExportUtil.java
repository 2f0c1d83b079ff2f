/*
 * Builds an .xlsx with a fixed set of worksheets, one for each column list in fields, as Open XML
 * parts in a uniquely named folder under path. The constructor creates the folder tree and the
 * shared strings part. open then writes the package parts and creates one RcXlSheet per index, and
 * writeSheetRows appends rows to the sheet picked by index. close finishes every sheet and the
 * shared strings, zips the folder and renames the zip to .xlsx; close(OutputStream) also copies
 * that file to the stream and deletes both the folder and the file.
 */
package work.heling.file.openxml.excel;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import work.heling.compress.RcZipUtil;
import work.heling.file.openxml.excel.zip.RcContentTypes;
import work.heling.file.openxml.excel.zip.docProps.RcDocPropsApp;
import work.heling.file.openxml.excel.zip.docProps.RcDocPropsCore;
import work.heling.file.openxml.excel.zip.docProps.RcDocPropsCustom;
import work.heling.file.openxml.excel.zip.rels.RcRels;
import work.heling.file.openxml.excel.zip.xl.RcXlSharedStrings;
import work.heling.file.openxml.excel.zip.xl.RcXlStyles;
import work.heling.file.openxml.excel.zip.xl.RcXlWorkbook;
import work.heling.file.openxml.excel.zip.xl.rels.RcXlRels;
import work.heling.file.openxml.excel.zip.xl.theme.RcTheme;
import work.heling.file.openxml.excel.zip.xl.worksheets.RcXlSheet;

public class RcOpenXmlExcelMultipleExportUtil {
    private static final Logger logger = LoggerFactory.getLogger(RcOpenXmlExcelMultipleExportUtil.class);

    /**
     * Joined as a plain prefix (path + name), so it must end with a separator for the folder to
     * land inside it.
     */
    private String path;
    private String fileName;
    private String exportName;
    /**
     * Root of the unzipped package (path + fileName); close produces filePath + ".xlsx" next to
     * it.
     */
    private String filePath;
    private RcXlSharedStrings xlSharedStrings;
    /**
     * Entry i holds the columns of sheet i, and the outer size is the sheet count given to the
     * workbook parts.
     */
    private List<List<RcExcelFieldBuilder>> fields;
    /**
     * Keyed "Sheet" + i with 0-based i; filled by buildSheet during open.
     */
    private Map<String, RcXlSheet> sheetMap;

    public RcOpenXmlExcelMultipleExportUtil(String exportName, List<List<RcExcelFieldBuilder>> fields, String path) {
        this.exportName = exportName;
        this.path = path;
        // Name plus a timestamp to the second and a random UUID, so two exports with the same
        // name in the same second still get folders of their own.
        String name = defaultName(exportName);
        this.fileName = name;
        this.filePath = path + name;
        this.fields = fields;
        this.sheetMap = new HashMap<>();
        // The directories are created first, before any part is written under filePath.
        this.mkdirFile();
        this.xlSharedStrings = new RcXlSharedStrings(
                this.filePath + "/xl/sharedStrings.xml"
        );
    }

    public String getFilePath() {
        return filePath;
    }

    // 初始化类
    public void open() {
        // 文件建立
        this.buildFile();
        // sheet建立
        this.buildSheet();
    }

    /**
     * 删除当前处理中的抽取文件
     */
    private void deleteFile() {
        // Reverse path order deletes children before their parent folders; each failure is logged
        // and the walk continues.
        Path fPath = Paths.get(this.filePath);
        // 递归删除生成的xml文件夹
        try (Stream<Path> walk = Files.walk(fPath)) {
            walk.sorted(Comparator.reverseOrder())
                    .forEach(dPath -> {
                        try {
                            Files.delete(dPath);
                        } catch (IOException e1) {
                            logger.error("无法删除的路径 {}", dPath, e1);
                        }
                    });
        } catch (Exception e) {
            logger.error("删除文件出错！", e);
        }
        // 删除对应压缩文件
        try {
            // The packaged .xlsx sits beside the folder at filePath + ".xlsx" and is deleted on
            // its own.
            Files.delete(Paths.get(this.filePath + ".xlsx"));
        } catch (IOException e) {
            logger.error("无法删除的路径 {}", this.filePath + ".xlsx", e);
        }
    }


    /**
     * 文件读取，返回前端下载
     */
    public void close(OutputStream os) {
        // 先关闭生成xml文件
        this.close();
        // Declared outside the try so that the finally block can close it.
        InputStream in = null;
        try {
            // A missing file makes the FileInputStream constructor throw, and the catch below logs
            // it.
            File file = new File(this.filePath + ".xlsx");
            in = new FileInputStream(file);
            // Copies in 10 KB chunks (1024 * 10 = 10240 bytes) and flushes after each one, so the
            // file is never held in memory as a whole.
            byte[] buff = new byte[1024 * 10];
            int len;
            if (file.exists()) {
                while ((len = in.read(buff)) != -1) {
                    os.write(buff, 0, len);
                    os.flush();
                }
            }
            // Both streams are closed here on success and again in finally, which covers the error
            // path.
            os.close();
            in.close();
        } catch (IOException e) {
            logger.error("文件下载失败:", e);
        } finally {
            try {
                if (null != os) {
                    os.close();
                }
                if (null != in) {
                    in.close();
                }
            } catch (IOException e) {
                logger.error("输出流关闭异常！", e);
            }
        }
        // 删除文件
        this.deleteFile();
    }

    /**
     * Every sheet and the shared strings must be closed before zipping so that their files are
     * complete inside the package.
     */
    public void close() {
        // 1.关闭所有表
        this.closeSheet();
        // 2.关闭sharedStrings.xml文件
        this.xlSharedStrings.close();
        // 生成对应压缩文件
        String zipPath = this.path + this.fileName;
        // zipPath equals filePath; the .zip is then renamed to .xlsx, since an .xlsx is a zip
        // package.
        String zipFileName = zipPath + ".zip";
        RcZipUtil.zipDirectory(zipPath, zipFileName);
        // 压缩包改成xlsx
        File file = new File(zipFileName);
        file.renameTo(new File(zipPath + ".xlsx"));
    }

    /**
     * 生成其他文件
     */
    private void buildFile() {
        // With no field lists no package parts are written, and buildSheet creates no sheets
        // either.
        if (null == this.fields || this.fields.size() == 0) {
            logger.error("文件列表为空！");
            return;
        }

        // fields.size() is the sheet count: two column lists give two sheets in content types, app
        // properties, workbook and workbook rels.
        RcContentTypes contentTypes = new RcContentTypes(this.fields.size(), this.filePath + "/[Content_Types].xml");
        contentTypes.createXml();

        // rels文件
        RcRels rels = new RcRels(this.filePath + "/_rels/.rels");
        rels.createXml();

        // docPropsApp 文件
        RcDocPropsApp docPropsApp = new RcDocPropsApp(
                this.fields.size(),
                this.filePath + "/docProps/app.xml"
        );
        docPropsApp.createXml();

        // docPropsCore文件
        RcDocPropsCore docPropsCore = new RcDocPropsCore(
                this.filePath + "/docProps/core.xml"
        );
        docPropsCore.createXml();

        // docPropsCustom文件
        RcDocPropsCustom docPropsCustom = new RcDocPropsCustom(
                this.filePath + "/docProps/custom.xml"
        );
        docPropsCustom.createXml();

        // xlStyles文件
        RcXlStyles xlStyles = new RcXlStyles(
                this.filePath + "/xl/styles.xml"
        );
        xlStyles.createXml();

        // xlWorkbook文件
        RcXlWorkbook xlWorkbook = new RcXlWorkbook(
                this.fields.size(),
                this.filePath + "/xl/workbook.xml"
        );
        xlWorkbook.createXml();

        // xl_Rels文件
        RcXlRels xlRels = new RcXlRels(
                this.fields.size(),
                this.filePath + "/xl/_rels/workbook.xml.rels"
        );
        xlRels.createXml();

        // theme文件
        RcTheme theme = new RcTheme(
                this.filePath + "/xl/theme/theme1.xml"
        );
        theme.createXml();
    }

    /**
     * Creates the root folder and the six sub-folders of the package layout; mkdirs also creates
     * any missing parents.
     */
    private void mkdirFile() {
        // 根文件夹，整体压缩为zip
        File fileDir = new File(this.filePath);
        this.mkdir(fileDir);

        File relsFileDir = new File(this.filePath + "/_rels");
        this.mkdir(relsFileDir);

        File docPropsFileDir = new File(this.filePath + "/docProps");
        this.mkdir(docPropsFileDir);

        File xlFileDir = new File(this.filePath + "/xl");
        this.mkdir(xlFileDir);

        File xlRelsFileDir = new File(this.filePath + "/xl/_rels");
        this.mkdir(xlRelsFileDir);

        File xlThemeFileDir = new File(this.filePath + "/xl/theme");
        this.mkdir(xlThemeFileDir);

        File xlWorkThemeFileDir = new File(this.filePath + "/xl/worksheets");
        this.mkdir(xlWorkThemeFileDir);
    }

    private void mkdir(File file) {
        // An existing folder is left as it is.
        if (!file.exists()) {
            file.mkdirs();
        }
    }


    /**
     * 默认文件名：name+时间戳+UUID
     *
     * @param name 前缀
     * @return 完整默认名
     */
    private static String defaultName(String name) {
        // For example, "report" becomes "report" followed by 14 digits, from year down to second,
        // then "-" and a random UUID.
        DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
        return (name + LocalDateTime.now().format(df) + "-" + UUID.randomUUID());
    }

    /**
     * 建立对应sheet文件
     */
    private void buildSheet() {
        // The map key and the RcXlSheet index are both the 0-based position in fields.
        for (int i = 0; i < this.fields.size(); i++) {
            // sheet1.xml
            this.sheetMap.put("Sheet" + i, new RcXlSheet(i, fields.get(i), this.filePath, this.xlSharedStrings));
        }
    }

    /**
     * i must be a 0-based index into fields, and open must have run, because sheetMap holds sheets
     * only after buildSheet.
     */
    public <T> void writeSheetRows(List<T> list, int i) {
        // 获取对应sheet
        RcXlSheet xlSheet = this.sheetMap.get("Sheet" + i);
        // 写入内容
        xlSheet.writeRows(list, this.xlSharedStrings);
    }

    /**
     * close calls this too; it expects a sheet at every index, so open must come first.
     */
    public void closeSheet() {
        for (int i = 0; i < this.fields.size(); i++) {
            // 获取对应sheet
            RcXlSheet xlSheet = this.sheetMap.get("Sheet" + i);
            // 关闭sheet
            xlSheet.close();
        }
    }
}
