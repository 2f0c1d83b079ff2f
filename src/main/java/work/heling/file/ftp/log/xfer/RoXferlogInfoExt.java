/*
 * Extends the transfer-log record with typed forms of the time, cost, size, authentication type
 * and completion status. These are held alongside the inherited string fields, and this class does
 * no conversion between the two. Equality needs both the inherited strings and the five typed
 * fields to match, and the hash starts from the parent's hash before folding in the typed ones.
 * The overridden canEqual keeps a plain base record from equalling an extended one in either
 * direction.
 */
package work.heling.file.ftp.log.xfer;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.LocalDateTime;

/**
 * The completion status here is documented as the numbers 0 and 1, while the parent's string field
 * is documented with letter codes. The two are stored separately and these setters do not keep
 * them in step.
 */
@Schema(description = "ftp Xfer日志扩展信息")
public class RoXferlogInfoExt extends RoXferlogInfo {
    // 传输时间
    private LocalDateTime transferTime;
    // 传输花费时间
    private Long costTime;
    // 文件大小
    private Long fileSize;
    // 认证方式
    @Schema(description = "认证方式(0:无; 1:RFC931认证)")
    private Integer authType;
    // 文件传输完成状态
    @Schema(description = "完成状态(0:未完成, 1:已完成)")
    private Integer transferStatus;


    public LocalDateTime getTransferTime() {
        return transferTime;
    }

    public Long getCostTime() {
        return costTime;
    }

    public Long getFileSize() {
        return fileSize;
    }

    public Integer getAuthType() {
        return authType;
    }

    public Integer getTransferStatus() {
        return transferStatus;
    }

    public void setTransferTime(LocalDateTime transferTime) {
        this.transferTime = transferTime;
    }

    public void setCostTime(Long costTime) {
        this.costTime = costTime;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    public void setAuthType(Integer authType) {
        this.authType = authType;
    }

    public void setTransferStatus(Integer transferStatus) {
        this.transferStatus = transferStatus;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof RoXferlogInfoExt)) return false;
        final RoXferlogInfoExt other = (RoXferlogInfoExt) o;
        // This check runs before super.equals so the type test holds both ways. Super.equals then
        // repeats its own canEqual check and compares the fourteen inherited strings.
        if (!other.canEqual(this)) return false;
        if (!super.equals(o)) return false;
        // The typed fields are compared after the inherited ones, each null-safe, with
        // transferTime last. The order only decides which mismatch ends the check first.
        final Object this$costTime = this.getCostTime();
        final Object other$costTime = other.getCostTime();
        if (this$costTime == null ? other$costTime != null : !this$costTime.equals(other$costTime)) return false;
        final Object this$fileSize = this.getFileSize();
        final Object other$fileSize = other.getFileSize();
        if (this$fileSize == null ? other$fileSize != null : !this$fileSize.equals(other$fileSize)) return false;
        final Object this$authType = this.getAuthType();
        final Object other$authType = other.getAuthType();
        if (this$authType == null ? other$authType != null : !this$authType.equals(other$authType)) return false;
        final Object this$transferStatus = this.getTransferStatus();
        final Object other$transferStatus = other.getTransferStatus();
        if (this$transferStatus == null ? other$transferStatus != null : !this$transferStatus.equals(other$transferStatus))
            return false;
        final Object this$transferTime = this.getTransferTime();
        final Object other$transferTime = other.getTransferTime();
        if (this$transferTime == null ? other$transferTime != null : !this$transferTime.equals(other$transferTime))
            return false;
        return true;
    }

    /**
     * Narrowing to the extended type makes the parent's canEqual check fail when an extended
     * record is compared with a plain one.
     */
    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof RoXferlogInfoExt;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Starting from super.hashCode() makes the inherited strings count in the hash as they
        // count in equals; the five typed fields are then folded in with the same 59 and 43 steps.
        int result = super.hashCode();
        final Object $costTime = this.getCostTime();
        result = result * PRIME + ($costTime == null ? 43 : $costTime.hashCode());
        final Object $fileSize = this.getFileSize();
        result = result * PRIME + ($fileSize == null ? 43 : $fileSize.hashCode());
        final Object $authType = this.getAuthType();
        result = result * PRIME + ($authType == null ? 43 : $authType.hashCode());
        final Object $transferStatus = this.getTransferStatus();
        result = result * PRIME + ($transferStatus == null ? 43 : $transferStatus.hashCode());
        final Object $transferTime = this.getTransferTime();
        result = result * PRIME + ($transferTime == null ? 43 : $transferTime.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints only the five fields declared here; the inherited string fields do not appear in
        // this text.
        return "RoXferlogInfoExt(transferTime=" + this.getTransferTime() + ", costTime=" + this.getCostTime() + ", fileSize=" + this.getFileSize() + ", authType=" + this.getAuthType() + ", transferStatus=" + this.getTransferStatus() + ")";
    }
}
