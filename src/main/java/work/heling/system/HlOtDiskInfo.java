package work.heling.system;

import io.swagger.v3.oas.annotations.media.Schema;
import lombok.Data;

/**
 * <p>磁盘信息
 *
 *
 */
@Schema(title = "磁盘信息")
@Data
public class HlOtDiskInfo {

    /**
     * <p>磁盘总容量
     */
    @Schema(description = "磁盘总容量")
    private long totalSpace;

    /**
     * <p>磁盘总容量
     */
    @Schema(description = "磁盘总容量")
    private String totalSpaceUnit;

    /**
     * <p>可用磁盘
     */
    @Schema(description = "可用磁盘")
    private long usableSpace;

    /**
     * <p>可用磁盘
     */
    @Schema(description = "可用磁盘")
    private String usableSpaceUnit;

    /**
     * <p>已使用磁盘
     */
    @Schema(description = "已使用磁盘")
    private long usedSpace;

    /**
     * <p>已使用磁盘
     */
    @Schema(description = "已使用磁盘")
    private String usedSpaceUnit;

    /**
     * <p>已使用磁盘百分比(保留两位小数)
     */
    @Schema(description = "剩余磁盘百分比(保留两位小数)")
    private String occPercentage;
}
