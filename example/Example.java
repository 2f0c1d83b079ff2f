import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import work.heling.HlJwtUtils;
import work.heling.api.RoPageRequestParamBuilder;
import work.heling.file.openxml.excel.RcExcelFields;
import work.heling.file.openxml.excel.RcOpenXmlExcelExportUtil;
import work.heling.file.openxml.word.RcOpenXmlWordUtil;
import work.heling.file.openxml.word.RoOwTableCellInfo;

/**
 * The library in use: a page request, a JWT, an .xlsx and a .docx written into the folder given as
 * the first argument (default: target/example).
 */
public class Example {
    public static void main(String[] args) {
        String outDir = args.length > 0 ? args[0] : "target/example";
        new java.io.File(outDir).mkdirs();

        RoPageRequestParamBuilder request = new RoPageRequestParamBuilder.Builder(3, 20, "name,createTime", "desc,asc")
                .addLikeParam("name", "50%_off").build();
        System.out.println("order: " + request.getOrderSql() + ", offset: " + request.getOffset()
                + ", params: " + request.getParams());

        String token = HlJwtUtils.createAccessToken("client-1", "example-secret");
        System.out.println("token: " + token + ", verified: " + HlJwtUtils.verify(token, "example-secret"));

        RcExcelFields fields = new RcExcelFields();
        fields.addField("id", "ID", 10, true);
        fields.addField("name", "名称", 30);
        RcOpenXmlExcelExportUtil excel = new RcOpenXmlExcelExportUtil("example", fields.getFields(), outDir);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = 1; i <= 25; i++) {
            rows.add(Map.of("id", i, "name", "row " + i));
        }
        excel.writeRows(rows);
        excel.close();
        System.out.println("xlsx: " + outDir + "/example.xlsx");

        RcOpenXmlWordUtil word = new RcOpenXmlWordUtil(outDir, "example");
        word.addLevel1Paragraph("Report");
        word.addLevel2Paragraph("Summary");
        word.addNormalParagraph("Written by RcOpenXmlWordUtil.");
        List<RoOwTableCellInfo> cells = new ArrayList<>();
        for (String text : new String[]{"Key", "Value", "rows", "25"}) {
            RoOwTableCellInfo cell = new RoOwTableCellInfo();
            cell.setCellWidth(2000L);
            cell.setText(text);
            cells.add(cell);
        }
        word.addCommonTable(2, 2, cells);
        word.close();
        System.out.println("docx: " + outDir + "/example.docx");
    }
}
