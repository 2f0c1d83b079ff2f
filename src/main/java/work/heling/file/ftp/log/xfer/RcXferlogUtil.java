/*
 * Parses one line of an FTP transfer log into a record. getXferlogInfo cuts off the fixed
 * 24-character timestamp and splits the rest into thirteen string fields. getXferlogInfoExt copies
 * that record into the extended type and converts the time, size, cost, auth type and status into
 * typed values. Both return null for lines that are too short or have too few fields.
 */
package work.heling.file.ftp.log.xfer;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import work.heling.common.RcCopierUtil;

/**
 * 本类定义ftplog相关的功能函数
 */
public class RcXferlogUtil {
    /**
     * 日志记录器
     */
    private static final Logger logger = LoggerFactory.getLogger(RcXferlogUtil.class);

    /**
     * 从ftp日志的一行中提取ftp日志信息
     * @param line ftp日志的一行
     * @return ftp日志信息，行为空、长度不足30或字段不足13个时返回null
     */
    public static RoXferlogInfo getXferlogInfo(String line) {
        // 行首24个字符为时间，形如 "Mon Jul  8 02:20:07 2024"，其后以空格分隔各字段：
        // [0] 传输耗时（单位是秒）。
        // [1] 客户端主机。
        // [2] 传输的文件大小，单位为字节。
        // [3] 传输的文件名，可含空格。
        // [4] 传输类型，a：ASCII 类型，b：二进制类型。
        // [5] 特殊的压缩标识。
        // [6] 传输方向。
        // [7] 用户类型。
        // [8] 用户名。
        // [9] 用户组。
        // [10] 认证方式（数字）。
        // [11] 认证用户标识。
        // [12] 传输结果，c:传输完成，其余视为未完成。
        if (StringUtils.isBlank(line) || line.length() < 30) {
            // Requires the 24-character time, the separator after it and a few more characters
            // before any split is tried.
            return null;
        }
        //按照ftplog中内容填写RcXferlogInfo
        RoXferlogInfo xferlogInfo = new RoXferlogInfo();
        xferlogInfo.setStrTransferTime(line.substring(0, 24));
        // Skips the space at index 24 that follows the timestamp.
        line = line.substring(25);
        // Fields are split on single spaces. The nine fields after the file name are taken from
        // the end, so a file name containing spaces is rejoined into [3] and the rest move to [4]-[12].
        String[] arrInfo = line.split(" ");
        if (arrInfo.length < 13) {
            return null;
        }
        // end is the index of the first of the last nine fields. For example, 15 tokens give end
        // 6: tokens 3 to 5 are joined as the file name, and tokens 6 to 14 move to 4 to 12. With
        // exactly 13 tokens the join and the copy leave the array as it was.
        int end = arrInfo.length - 9;
        arrInfo[3] = String.join(" ", Arrays.copyOfRange(arrInfo, 3, end));
        System.arraycopy(arrInfo, end, arrInfo, 4, 9);

        xferlogInfo.setStrCostTime(arrInfo[0]);
        xferlogInfo.setClientIp(arrInfo[1]);
        xferlogInfo.setStrFileSize(arrInfo[2]);
        xferlogInfo.setFilePath(arrInfo[3]);
        xferlogInfo.setTransferMode(arrInfo[4]);
        xferlogInfo.setZipMode(arrInfo[5]);
        xferlogInfo.setTransferDirection(arrInfo[6]);
        xferlogInfo.setUserType(arrInfo[7]);
        xferlogInfo.setUserName(arrInfo[8]);
        xferlogInfo.setUserGroup(arrInfo[9]);
        xferlogInfo.setStrAuthType(arrInfo[10]);
        xferlogInfo.setAuthUserId(arrInfo[11]);
        xferlogInfo.setStrTransferStatus(arrInfo[12]);
        return xferlogInfo;
    }

    /**
     * 从ftp日志的一行中提取ftp日志信息，用字类来接收
     * @param line ftp日志的一行
     * @return ftp日志信息
     */
    public static RoXferlogInfoExt getXferlogInfoExt(String line) {
        RoXferlogInfo xferlogInfo = getXferlogInfo(line);
        if (xferlogInfo == null) {
            return null;
        }
        //按照ftplog中内容填写RoXferlogInfo
        RoXferlogInfoExt xferlogInfoExt = RcCopierUtil.copyObject(xferlogInfo, RoXferlogInfoExt.class);
        String strTime = xferlogInfoExt.getStrTransferTime();
        // A single-digit day is padded with an extra space, as in "Mon Jul  8", so the doubled
        // space is collapsed to match the single "d" in the pattern.
        strTime = strTime.replace("  ", " ");
        // Locale.ENGLISH lets the day and month abbreviations parse whatever the default locale
        // is.
        DateTimeFormatter dtf = DateTimeFormatter.ofPattern("EEE MMM d HH:mm:ss yyyy", Locale.ENGLISH);
        try {
            LocalDateTime time = LocalDateTime.parse(strTime, dtf);
            xferlogInfoExt.setTransferTime(time);
        } catch (Exception e) {
            logger.error("日期【{}】转换错误", strTime, e);
            return null;
        }
        // These fields are parsed without a guard, so a non-numeric value throws
        // NumberFormatException to the caller, unlike a bad time, which gives null.
        xferlogInfoExt.setCostTime(Long.parseLong(xferlogInfoExt.getStrCostTime()));
        // Only "c" counts as complete (1); any other status gives 0.
        xferlogInfoExt.setTransferStatus("c".equals(xferlogInfoExt.getStrTransferStatus()) ? 1 : 0);
        xferlogInfoExt.setFileSize(Long.parseLong(xferlogInfoExt.getStrFileSize()));
        xferlogInfoExt.setAuthType(Integer.parseInt(xferlogInfoExt.getStrAuthType()));
        return xferlogInfoExt;
    }
}
