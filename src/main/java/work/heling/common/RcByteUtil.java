package work.heling.common;

import java.util.HexFormat;

/**
 * 字节数组与16进制字符串互转
 */
public class RcByteUtil {

    /**
     * 字节数组转小写16进制字符串
     *
     * @param bytes 字节数组
     * @return 16进制字符串
     */
    public static String bytes2HexStr(byte[] bytes) {
        return HexFormat.of().formatHex(bytes);
    }

    /**
     * 16进制字符串转字节数组
     *
     * @param hexStr 16进制字符串
     * @return 字节数组
     */
    public static byte[] hexStr2Bytes(String hexStr) {
        return HexFormat.of().parseHex(hexStr);
    }
}
