/*
 * Holds one transfer-log record as raw text fields. Codes such as transfer mode, direction, user
 * type and completion status stay as the letter strings described in the schema annotations.
 * Values enter only through the setters and leave through the getters; nothing here parses or
 * checks them. Equality, hashing and printing all read the same fourteen fields through the
 * getters, so a new field has to be added to equals, hashCode and toString together for equal
 * objects to keep hashing alike. The protected canEqual hook lets a subclass such as the extended
 * record refuse equality with a plain base instance.
 */
package work.heling.file.ftp.log.xfer;

import io.swagger.v3.oas.annotations.media.Schema;

/**
 * Mutable bean with the default no-argument constructor, as no constructor is declared; every
 * field starts as null until its setter runs. The schema text on the class and fields only
 * describes the model for the API documentation.
 */
@Schema(description = "ftp Xfer日志信息")
public class RoXferlogInfo {
    // 传输时间
    private String strTransferTime;
    // 传输花费时间
    private String strCostTime;
    // 远端主机ip
    private String clientIp;
    // 文件大小
    private String strFileSize;
    // 文件路径
    private String filePath;

    // 传输方式 a:ASCII方式传输 b:以binary方式传输
    @Schema(description = "传输方式(a:ASCII方式传输; b:以binary方式传输)")
    private String transferMode;
    // 压缩方式
    @Schema(description = "压缩方式(_:不做任何处理; C:文件是压缩格式; U:文件非压缩格式; T:文件是tar格式)")
    private String zipMode;
    // 传输方向
    @Schema(description = "传输方向(i:上传; o:下载)")
    private String transferDirection;
    // 用户类型
    @Schema(description = "传输方向(a:匿名用户; g:访客模式; r:系统用户)")
    private String userType;
    // 用户名
    private String userName;
    // 用户组
    private String userGroup;
    // 认证方式
    @Schema(description = "认证方式(0:无; 1:RFC931认证)")
    private String strAuthType;
    // 认证用户id
    @Schema(description = "认证用户id, *:无法获取id")
    private String authUserId;
    // 文件传输完成状态
    @Schema(description = "完成状态(i:未完成, c:已完成)")
    private String strTransferStatus;


    /**
     * Getters return the stored references as they are, so an unset field comes back as null.
     * Equals, hashCode and toString read through these getters rather than the fields, so a
     * subclass that overrides a getter changes what those methods compare and print.
     */
    public String getStrTransferTime() {
        return strTransferTime;
    }

    public String getStrCostTime() {
        return strCostTime;
    }

    public String getClientIp() {
        return clientIp;
    }

    public String getStrFileSize() {
        return strFileSize;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getTransferMode() {
        return transferMode;
    }

    public String getZipMode() {
        return zipMode;
    }

    public String getTransferDirection() {
        return transferDirection;
    }

    public String getUserType() {
        return userType;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserGroup() {
        return userGroup;
    }

    public String getStrAuthType() {
        return strAuthType;
    }

    public String getAuthUserId() {
        return authUserId;
    }

    public String getStrTransferStatus() {
        return strTransferStatus;
    }

    /**
     * Setters store the given string with no trimming, validation or null check, so a blank or
     * null value is kept and takes part in equality like any other value.
     */
    public void setStrTransferTime(String strTransferTime) {
        this.strTransferTime = strTransferTime;
    }

    public void setStrCostTime(String strCostTime) {
        this.strCostTime = strCostTime;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public void setStrFileSize(String strFileSize) {
        this.strFileSize = strFileSize;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setTransferMode(String transferMode) {
        this.transferMode = transferMode;
    }

    public void setZipMode(String zipMode) {
        this.zipMode = zipMode;
    }

    public void setTransferDirection(String transferDirection) {
        this.transferDirection = transferDirection;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserGroup(String userGroup) {
        this.userGroup = userGroup;
    }

    public void setStrAuthType(String strAuthType) {
        this.strAuthType = strAuthType;
    }

    public void setAuthUserId(String authUserId) {
        this.authUserId = authUserId;
    }

    public void setStrTransferStatus(String strTransferStatus) {
        this.strTransferStatus = strTransferStatus;
    }

    /**
     * Two records are equal when they pass the type and canEqual checks and every one of the
     * fourteen string fields matches, with null matching only null.
     */
    @Override
    public boolean equals(final Object o) {
        // The same reference returns true before any field is read.
        if (o == this) return true;
        // This also rejects null, because instanceof is false for null.
        if (!(o instanceof RoXferlogInfo)) return false;
        final RoXferlogInfo other = (RoXferlogInfo) o;
        // Asks the other object whether it accepts this class. An extended record narrows
        // canEqual, so base.equals(ext) fails here and ext.equals(base) fails at its own
        // instanceof test, which keeps equality symmetric.
        if (!other.canEqual(this)) return false;
        final Object this$strTransferTime = this.getStrTransferTime();
        final Object other$strTransferTime = other.getStrTransferTime();
        // Each comparison is null-safe: a null field matches only a null field, otherwise
        // String.equals decides. The first mismatch returns false and the remaining fields are not
        // read.
        if (this$strTransferTime == null ? other$strTransferTime != null : !this$strTransferTime.equals(other$strTransferTime))
            return false;
        final Object this$strCostTime = this.getStrCostTime();
        final Object other$strCostTime = other.getStrCostTime();
        if (this$strCostTime == null ? other$strCostTime != null : !this$strCostTime.equals(other$strCostTime))
            return false;
        final Object this$clientIp = this.getClientIp();
        final Object other$clientIp = other.getClientIp();
        if (this$clientIp == null ? other$clientIp != null : !this$clientIp.equals(other$clientIp)) return false;
        final Object this$strFileSize = this.getStrFileSize();
        final Object other$strFileSize = other.getStrFileSize();
        if (this$strFileSize == null ? other$strFileSize != null : !this$strFileSize.equals(other$strFileSize))
            return false;
        final Object this$filePath = this.getFilePath();
        final Object other$filePath = other.getFilePath();
        if (this$filePath == null ? other$filePath != null : !this$filePath.equals(other$filePath)) return false;
        final Object this$transferMode = this.getTransferMode();
        final Object other$transferMode = other.getTransferMode();
        if (this$transferMode == null ? other$transferMode != null : !this$transferMode.equals(other$transferMode))
            return false;
        final Object this$zipMode = this.getZipMode();
        final Object other$zipMode = other.getZipMode();
        if (this$zipMode == null ? other$zipMode != null : !this$zipMode.equals(other$zipMode)) return false;
        final Object this$transferDirection = this.getTransferDirection();
        final Object other$transferDirection = other.getTransferDirection();
        if (this$transferDirection == null ? other$transferDirection != null : !this$transferDirection.equals(other$transferDirection))
            return false;
        final Object this$userType = this.getUserType();
        final Object other$userType = other.getUserType();
        if (this$userType == null ? other$userType != null : !this$userType.equals(other$userType)) return false;
        final Object this$userName = this.getUserName();
        final Object other$userName = other.getUserName();
        if (this$userName == null ? other$userName != null : !this$userName.equals(other$userName)) return false;
        final Object this$userGroup = this.getUserGroup();
        final Object other$userGroup = other.getUserGroup();
        if (this$userGroup == null ? other$userGroup != null : !this$userGroup.equals(other$userGroup)) return false;
        final Object this$strAuthType = this.getStrAuthType();
        final Object other$strAuthType = other.getStrAuthType();
        if (this$strAuthType == null ? other$strAuthType != null : !this$strAuthType.equals(other$strAuthType))
            return false;
        final Object this$authUserId = this.getAuthUserId();
        final Object other$authUserId = other.getAuthUserId();
        if (this$authUserId == null ? other$authUserId != null : !this$authUserId.equals(other$authUserId))
            return false;
        final Object this$strTransferStatus = this.getStrTransferStatus();
        final Object other$strTransferStatus = other.getStrTransferStatus();
        if (this$strTransferStatus == null ? other$strTransferStatus != null : !this$strTransferStatus.equals(other$strTransferStatus))
            return false;
        // Reached only when all fourteen fields matched.
        return true;
    }

    /**
     * Subclasses override this to restrict which types they may equal; here any instance of this
     * class or of a subclass qualifies.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof RoXferlogInfo;
    }

    /**
     * Folds in the same fourteen fields that equals compares, in the same order, so equal records
     * give equal hashes.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $strTransferTime = this.getStrTransferTime();
        // Each step multiplies the running value by 59 and adds the field's hash, or 43 for null.
        // With every field null, the first step gives 1*59+43 = 102 and the second gives 102*59+43
        // = 6061; int arithmetic wraps on overflow without error.
        result = result * PRIME + ($strTransferTime == null ? 43 : $strTransferTime.hashCode());
        final Object $strCostTime = this.getStrCostTime();
        result = result * PRIME + ($strCostTime == null ? 43 : $strCostTime.hashCode());
        final Object $clientIp = this.getClientIp();
        result = result * PRIME + ($clientIp == null ? 43 : $clientIp.hashCode());
        final Object $strFileSize = this.getStrFileSize();
        result = result * PRIME + ($strFileSize == null ? 43 : $strFileSize.hashCode());
        final Object $filePath = this.getFilePath();
        result = result * PRIME + ($filePath == null ? 43 : $filePath.hashCode());
        final Object $transferMode = this.getTransferMode();
        result = result * PRIME + ($transferMode == null ? 43 : $transferMode.hashCode());
        final Object $zipMode = this.getZipMode();
        result = result * PRIME + ($zipMode == null ? 43 : $zipMode.hashCode());
        final Object $transferDirection = this.getTransferDirection();
        result = result * PRIME + ($transferDirection == null ? 43 : $transferDirection.hashCode());
        final Object $userType = this.getUserType();
        result = result * PRIME + ($userType == null ? 43 : $userType.hashCode());
        final Object $userName = this.getUserName();
        result = result * PRIME + ($userName == null ? 43 : $userName.hashCode());
        final Object $userGroup = this.getUserGroup();
        result = result * PRIME + ($userGroup == null ? 43 : $userGroup.hashCode());
        final Object $strAuthType = this.getStrAuthType();
        result = result * PRIME + ($strAuthType == null ? 43 : $strAuthType.hashCode());
        final Object $authUserId = this.getAuthUserId();
        result = result * PRIME + ($authUserId == null ? 43 : $authUserId.hashCode());
        final Object $strTransferStatus = this.getStrTransferStatus();
        result = result * PRIME + ($strTransferStatus == null ? 43 : $strTransferStatus.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Lists every field by name in declaration order; a null field prints as the text null
        // through string concatenation.
        return "RoXferlogInfo(strTransferTime=" + this.getStrTransferTime() + ", strCostTime=" + this.getStrCostTime() + ", clientIp=" + this.getClientIp() + ", strFileSize=" + this.getStrFileSize() + ", filePath=" + this.getFilePath() + ", transferMode=" + this.getTransferMode() + ", zipMode=" + this.getZipMode() + ", transferDirection=" + this.getTransferDirection() + ", userType=" + this.getUserType() + ", userName=" + this.getUserName() + ", userGroup=" + this.getUserGroup() + ", strAuthType=" + this.getStrAuthType() + ", authUserId=" + this.getAuthUserId() + ", strTransferStatus=" + this.getStrTransferStatus() + ")";
    }
}
