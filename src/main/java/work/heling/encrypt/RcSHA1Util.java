/*
 * Computes SHA-1 digests of a file, a string or a byte array as hex text via RcByteUtil, logging
 * failures and returning null for them.
 */
package work.heling.encrypt;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import work.heling.common.RcByteUtil;

public class RcSHA1Util {
    private final static Logger logger = LoggerFactory.getLogger(RcSHA1Util.class);
    private static final String ALGORITHM = "SHA-1";

   /**
     * 获取文件SHA-1值
     */
    public static String encrypt(File file) {
        String result = null;
        FileInputStream fis = null;
        try {
            MessageDigest md = MessageDigest.getInstance(ALGORITHM);
            fis = new FileInputStream(file);
            // Reads 2048 bytes at a time, so the whole file never sits in memory.
            byte[] buffer = new byte[2048];
            int length;
            while ((length = fis.read(buffer)) != -1) {
                // length limits the update to the bytes filled by this read, since the last chunk
                // is often shorter than the buffer.
                md.update(buffer, 0, length);
            }
            result = RcByteUtil.bytes2HexStr(md.digest());
        } catch (Exception e) {
            // Open or read failures are logged here, and the method returns null.
            logger.error("获取文件【{}】{}值失败：", file.getPath(), ALGORITHM, e);
        } finally {
            try {
                if (fis != null) {
                    // An IOException on close is swallowed and does not discard the computed
                    // digest.
                    fis.close();
                }
            } catch (IOException e) {
            }
        }

        return result;
    }

    public static String encrypt(String content) {
        // String bytes come from the platform default charset, so non-ASCII text hashes according
        // to that setting.
        return encrypt(content.getBytes());
    }

    public static String encrypt(byte[] bytes) {
        try {
            MessageDigest md = MessageDigest.getInstance(ALGORITHM);
            md.update(bytes);
            return RcByteUtil.bytes2HexStr(md.digest());
        } catch (NoSuchAlgorithmException e) {
            logger.error("获取{}值失败：", ALGORITHM, e);
        }
        return null;
    }
}
