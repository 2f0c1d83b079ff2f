/*
 * Holds the formatting settings for generated Word documents: body font size and four body font
 * names, table width, row height, cell spacing, table font size and font names, line spacing and
 * page width and height. Each field has a default for instances made with the constructor.
 * fromJsonObject builds an instance from a JSON object, reading one top-level path per field from
 * the ReWordProperties tags.
 */
package work.heling.file.openxml.word;

import com.alibaba.fastjson2.JSONObject;
import com.alibaba.fastjson2.JSONPath;
import lombok.Data;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString that fromJsonObject and
 * callers rely on.
 */
@Data
public class RoWordProperties {
    private Integer fontSize = 28;
    private String fontAscii = "宋体";
    private String fontHAnsi = "宋体";
    private String fontEastAsia = "宋体";
    private String fontCs = "宋体";
    private Integer tblWidth = 14000;
    private Integer tblTrHeight = 240;
    private Integer tblCellSpacing = 240;
    private Integer tblFontSize = 24;
    /**
     * Table text has its own font set, separate from the body fonts above, so the two can be
     * styled independently.
     */
    private String tblFontAscii = "仿宋";
    private String tblFontHAnsi = "仿宋";
    private String tblFontEastAsia = "仿宋";
    private String tblFontCs = "仿宋";
    private Integer lineSpacing = 240;
    private Integer pageWidth = 11907;
    private Integer pageHeight = 16839;

    /**
     * Sets all sixteen fields from the JSON, so none of the field defaults carry through to the
     * returned instance.
     */
    public static RoWordProperties fromJsonObject(JSONObject jsonObject) {
        RoWordProperties wordProperties = new RoWordProperties();
        // A tag of abc gives the path $.abc. The cast throws ClassCastException if the JSON value
        // there is not an Integer, such as a decimal number or a string.
        wordProperties.setFontSize((Integer) JSONPath.eval(jsonObject, "$." + ReWordProperties.FONT_SIZE.tag));
        wordProperties.setFontAscii((String) JSONPath.eval(jsonObject, "$." + ReWordProperties.FONT_ASCII.tag));
        wordProperties.setFontHAnsi((String) JSONPath.eval(jsonObject, "$." + ReWordProperties.FONT_HANSI.tag));
        wordProperties.setFontEastAsia((String) JSONPath.eval(jsonObject, "$." + ReWordProperties.FONT_EASTASIA.tag));
        wordProperties.setFontCs((String) JSONPath.eval(jsonObject, "$." + ReWordProperties.FONT_CS.tag));
        wordProperties.setLineSpacing((Integer) JSONPath.eval(jsonObject, "$." + ReWordProperties.LINE_SPACING.tag));
        wordProperties.setTblWidth((Integer) JSONPath.eval(jsonObject, "$." + ReWordProperties.TBL_WIDTH.tag));
        wordProperties.setTblTrHeight((Integer) JSONPath.eval(jsonObject, "$." + ReWordProperties.TBL_TR_HEIGHT.tag));
        wordProperties.setTblCellSpacing((Integer) JSONPath.eval(jsonObject, "$." + ReWordProperties.TBL_CELL_SPACING.tag));
        wordProperties.setTblFontSize((Integer) JSONPath.eval(jsonObject, "$." + ReWordProperties.TBL_FONT_SIZE.tag));
        wordProperties.setTblFontAscii((String) JSONPath.eval(jsonObject, "$." + ReWordProperties.TBL_FONT_ASCII.tag));
        wordProperties.setTblFontHAnsi((String) JSONPath.eval(jsonObject, "$." + ReWordProperties.TBL_FONT_HANSI.tag));
        wordProperties.setTblFontEastAsia((String) JSONPath.eval(jsonObject, "$." + ReWordProperties.TBL_FONT_EASTASIA.tag));
        wordProperties.setTblFontCs((String) JSONPath.eval(jsonObject, "$." + ReWordProperties.TBL_FONT_CS.tag));
        wordProperties.setPageHeight((Integer) JSONPath.eval(jsonObject, "$." + ReWordProperties.PAGE_HEIGHT.tag));
        wordProperties.setPageWidth((Integer) JSONPath.eval(jsonObject, "$." + ReWordProperties.PAGE_WIDTH.tag));
        return wordProperties;
    }
}
