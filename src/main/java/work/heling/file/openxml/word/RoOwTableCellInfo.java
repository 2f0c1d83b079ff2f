/*
 * Carries the text and formatting of one table cell; lists of these go to addCommonTable.
 */
package work.heling.file.openxml.word;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class RoOwTableCellInfo {
    private Long cellWidth;
    private String filledColor;
    private Integer fontSize;
    private String fontFamily;
    private String fontColor;
    private Boolean bold;
    private String jc;

    private String text;

    /**
     * Because setText is declared here, Lombok generates no setter for text, so each setText call
     * appends to this list while text keeps whatever the all-args constructor set.
     */
    private List<String> texts = new ArrayList<>();

    /**
     * 追加一段文字到 texts，text 字段不变
     */
    public void setText(String text) {
        this.texts.add(text);
    }
}
