package work.heling.file;

import java.time.LocalDateTime;

import io.swagger.v3.oas.annotations.media.Schema;
import lombok.Data;

/**
 * <p>文件属性
 */
@Schema(title = "文件属性")
@Data
public class RoFileAttr {

    @Schema(description = "文件路径")
    private String filePath;

    @Schema(description = "文件名")
    private String fileName;

    @Schema(description = "是否是目录")
    private boolean directory;

    @Schema(description = "文件大小")
    private long fileSize;

    @Schema(description = "修改时间")
    private LocalDateTime modifiedTime;

    @Schema(description = "创建时间")
    private LocalDateTime createdTime;
}
