package work.heling.unit;

import lombok.Data;

/**
 * <p>单位格式
 *
 *
 */
@Data
public class RoUnitFormat {

    /**
     * <p>units
     */
    private Long [] units;

    /**
     * <p>unitsNames
     */
    private String [] unitsNames;

}
