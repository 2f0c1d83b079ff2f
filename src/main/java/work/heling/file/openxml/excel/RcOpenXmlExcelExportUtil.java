/*
 * Writes a row list out as an .xlsx file by building the Open XML package as loose files in a
 * per-export UUID folder and then zipping it. writeRows spreads incoming rows across worksheets of
 * limited size, and updateCurWorkSheet creates the next sheet when the current one has no room
 * left. Every sheet writes into one shared strings part. close finishes the last sheet and the
 * shared strings, writes the remaining package parts, zips the folder and renames the result to
 * basePath/exportName.xlsx, then deletes the folder. close(OutputStream) also sends that file to
 * the stream and deletes it.
 */
package work.heling.file.openxml.excel;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.stream.Stream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import work.heling.compress.RcZipUtil;
import work.heling.file.RcFileUtil;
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
import work.heling.file.openxml.excel.zip.xl.worksheets.RcWorkSheet;

/**
 * Excel 实体生成(based on openxml)
 */

public class RcOpenXmlExcelExportUtil {
    private static final Logger logger = LoggerFactory.getLogger(RcOpenXmlExcelExportUtil.class);
    /**
     * Passed as the capacity of every RcWorkSheet; writeRows asks each sheet's getReminderCount
     * how many more rows fit.
     */
    private final int MAX_ROW_PER_SHEET = 21;
    private String sheetNamePrefix = "Sheet";                    // sheet名称前缀
    // 基础信息
    private String basePath;                                    // 基础路径
    /**
     * Scratch folder for the unzipped package; the random UUID keeps exports under the same
     * basePath apart, and close zips and then deletes it.
     */
    private String tmpPath;                                     // 基础路径+UUID
    private String exportName;                                  // 导出名称
    // 写入文件存放地址
    private String sharedStringPath;
    /**
     * Filled by String.format with a 1-based sheet number, so 1 gives
     * .../xl/worksheets/Sheet1.xml.
     */
    private String worksheetPathFormat;
    // 其他
    private int sheetIndex;
    /**
     * Stays null until the first non-empty writeRows, and close dereferences it, so at least one
     * row must be written before close.
     */
    private RcWorkSheet curWorkSheet = null;
    /**
     * Running count of rows written across all sheets.
     */
    private long totalCount;
    // 缓存表格标题
    private List<RcExcelFieldBuilder> fields;
    /**
     * Handed to every sheet, so all sheets add their strings to the one sharedStrings.xml.
     */
    private RcXlSharedStrings sharedStrings;
    /**
     * Sheets in creation order; its size gives the next sheet number and the sheet count for the
     * workbook, content types, app and rels parts.
     */
    private List<RcWorkSheet> sheets;

    /**
     * 构造函数
     *
     * @param exportName 导出文件文件名
     * @param fields     表格标题
     * @param basePath   基础文件路径
     */
    public RcOpenXmlExcelExportUtil(String exportName, List<RcExcelFieldBuilder> fields, String basePath) {
        this.exportName = exportName;
        this.basePath = basePath;
        this.tmpPath = basePath + "/" + UUID.randomUUID();
        this.fields = fields;
        this.sheets = new ArrayList<>();
        this.sharedStringPath = tmpPath + "/xl/sharedStrings.xml";
        this.worksheetPathFormat = tmpPath + "/xl/worksheets/Sheet%d.xml";
        this.sharedStrings = new RcXlSharedStrings(sharedStringPath);
    }

    /**
     * 写入Excel内容行
     *
     * @param list 待写入内容集合
     * @param <T>  内容的类型，泛型
     */
    public <T> void writeRows(List<T> list) {
        // Null or empty input writes nothing and leaves totalCount and the current sheet
        // untouched.
        if (list == null || list.size() == 0) {
            return;
        }
        int listSize = list.size();
        // Example: if a fresh sheet reports 21 rows free, 50 rows go 21 to Sheet1 (closed), 21 to
        // Sheet2 (closed), and the last 8 to Sheet3, which stays open for the next call.
        while (listSize > 0) {
            // 更新到当前sheet ---> 已经有异常处理机制：如果未生成，则生成新的
            this.updateCurWorkSheet();
            // 获取当前sheet剩余内容行数
            int reminderContentCount = curWorkSheet.getReminderCount();

            // 判断待写数据与剩余可写行数的关系
            if (reminderContentCount == listSize) {
                // 写入并关闭当前sheet
                curWorkSheet.writeRowsAndClose(list);
                // 数据已经写完
                break;
            } else if (reminderContentCount > listSize) {
                // 不需关闭，继续写入
                curWorkSheet.writeRows(list);
                // 数据已经写完
                break;
            } else {
                // 截取当前页可写的数据，写入当前页
                List<T> listLeft = list.subList(0, reminderContentCount);
                // A chunk that fills the sheet exactly closes it, so on the next pass
                // getReminderCount is zero and updateCurWorkSheet starts a new sheet.
                curWorkSheet.writeRowsAndClose(listLeft);
                this.totalCount += reminderContentCount;
                // 从待写数据中去掉已经写入的数据
                list = list.subList(reminderContentCount, list.size());
            }
            // The loop only ends through break: the else branch runs only when more rows are
            // pending than fit, so what remains after it is always more than zero.
            listSize = list.size();
        }
        // Adds the final chunk written by the branch that broke out; chunks that filled a sheet
        // were already counted inside the loop.
        this.totalCount += listSize;
    }

    /**
     * 将curWorkSheet更新为当前可写行数的sheet
     */
    private void updateCurWorkSheet() {
        // 不存在可写sheet
        if (this.curWorkSheet == null || this.curWorkSheet.getReminderCount() == 0) {
            // Sheet numbers come from sheets.size() + 1, so the first sheet becomes Sheet1.xml
            // named "Sheet1" and the third becomes Sheet3.xml.
            this.curWorkSheet = new RcWorkSheet(String.format(this.worksheetPathFormat, this.sheets.size() + 1),
                    this.sheetNamePrefix + (this.sheets.size() + 1), this.fields, this.MAX_ROW_PER_SHEET, this.sharedStrings
            );
            // Adding the sheet here moves the next sheet number on and lets makeOtherFile count
            // it.
            this.sheets.add(this.curWorkSheet);
        }
    }

    /**
     * 删除当前处理中的抽取文件
     */
    private void deleteFile() {
        // 删除对应文件
        Path fPath = Paths.get(this.basePath + "/" + this.exportName + ".xlsx");
        try {
            // Files.delete throws when the file is missing or locked; that case is only logged.
            Files.delete(fPath);
        } catch (IOException e) {
            logger.error("无法删除的路径 {}", basePath + "/" + this.exportName + ".xlsx", e);
        }
    }

    private void deleteXmlFile() {
        Path fPath = Paths.get(this.tmpPath + "/");
        // 递归删除生成的xml文件夹
        try (Stream<Path> walk = Files.walk(fPath)) {
            // Reverse path order puts each child before its parent directory, so every directory
            // is already empty when its turn comes.
            walk.sorted(Comparator.reverseOrder())
                    .forEach(dPath -> {
                        try {
                            Files.delete(dPath);
                        } catch (IOException e1) {
                            // A failure is logged for that path alone, and the walk goes on with
                            // the rest.
                            logger.error("无法删除的路径 {}", dPath, e1);
                        }
                    });
        } catch (Exception e) {
            logger.error("删除文件出错！", e);
        }
    }

    /**
     * 文件读取，返回前端下载
     */
    public void close(OutputStream os) {
        // 先关闭生成xml文件
        this.close();
        try {
            // 直接返回字节码，而不是用文件流的方式
            byte[] bytes = RcFileUtil.read2Byte(this.basePath + "/" + this.exportName + ".xlsx");
            os.write(bytes);
            os.flush();
        } catch (IOException e) {
            logger.error("文件下载失败:", e);
        } finally {
            // The caller's stream is closed here whether or not the write succeeded; the .xlsx is
            // deleted afterwards in either case.
            try {
                if (null != os) {
                    os.close();
                }
            } catch (IOException e) {
                logger.error("输出流关闭异常！", e);
            }
        }
        // 删除文件
        this.deleteFile();
    }

    /**
     * Order matters: the last sheet and the shared strings must be complete before makeOtherFile
     * and the zip, and the folder is deleted only after the zip exists.
     */
    public void close() {
        // 1.关闭最后一个表
        this.curWorkSheet.closeSheet();
        // 2.关闭sharedString文件
        this.sharedStrings.close();
        // 3.生成其他所需xml文件
        this.makeOtherFile();
        // 做xml文件压缩
        this.compress();
        // 压缩好的xml文件可以删除了
        this.deleteXmlFile();
    }

    /**
     * An .xlsx is a zip package, so the scratch folder is zipped to basePath/exportName.zip and
     * then renamed to .xlsx.
     */
    private void compress() {
        String zipPath = this.tmpPath;
        String zipFileName = this.basePath + "/" + this.exportName + ".zip";
        RcZipUtil.zipDirectory(zipPath, zipFileName);
        File file = new File(zipFileName);
        // An older .xlsx of the same name is removed first, since it can block the rename.
        new File(this.basePath + "/" + this.exportName + ".xlsx").delete();
        file.renameTo(new File(this.basePath + "/" + this.exportName + ".xlsx"));
    }

    private void makeOtherFile() {
        // Without fields no package parts are written, but close still zips and renames the
        // folder.
        if (null == this.fields || this.fields.size() == 0) {
            logger.error("文件列表为空！");
            return;
        }

        // The parts that list sheets receive sheets.size(), so this must run after the last sheet
        // exists, which close ensures by calling it after all writes.
        RcContentTypes contentTypes = new RcContentTypes(this.sheets.size(), this.tmpPath + "/[Content_Types].xml");
        contentTypes.createXml();

        // rels文件
        RcRels rels = new RcRels(this.tmpPath + "/_rels/.rels");
        rels.createXml();

        // docPropsApp 文件
        RcDocPropsApp docPropsApp = new RcDocPropsApp(
                this.sheets.size(),
                this.tmpPath + "/docProps/app.xml"
        );
        docPropsApp.createXml();

        // docPropsCore文件
        RcDocPropsCore docPropsCore = new RcDocPropsCore(
                this.tmpPath + "/docProps/core.xml"
        );
        docPropsCore.createXml();

        // docPropsCustom文件
        RcDocPropsCustom docPropsCustom = new RcDocPropsCustom(
                this.tmpPath + "/docProps/custom.xml"
        );
        docPropsCustom.createXml();

        // xlStyles文件
        RcXlStyles xlStyles = new RcXlStyles(
                this.tmpPath + "/xl/styles.xml"
        );
        xlStyles.createXml();

        // xlWorkbook文件
        RcXlWorkbook xlWorkbook = new RcXlWorkbook(
                this.sheets.size(),
                this.tmpPath + "/xl/workbook.xml"
        );
        xlWorkbook.createXml();

        // xl_Rels文件
        RcXlRels xlRels = new RcXlRels(
                this.sheets.size(),
                this.tmpPath + "/xl/_rels/workbook.xml.rels"
        );
        xlRels.createXml();

        // theme文件
        RcTheme theme = new RcTheme(
                this.tmpPath + "/xl/theme/theme1.xml"
        );
        theme.createXml();
    }
}
