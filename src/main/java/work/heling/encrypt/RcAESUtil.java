/*
 * Encrypts and decrypts byte arrays with AES, using a key taken directly from the bytes of a
 * secret string, either DEFAULT_SECRET or one the caller supplies. The hex variants wrap the same
 * calls and convert through RcByteUtil. Checked crypto failures are logged and reported as a null
 * result rather than thrown, and the hex wrappers pass that null through.
 */
package work.heling.encrypt;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import work.heling.common.RcByteUtil;

/**
 * 高级加密标准(Advanced Encryption Standard)又称Rijndael加密法是美国联邦政府采用的一种区块加密标准
 */
public class RcAESUtil {
    private final static Logger logger = LoggerFactory.getLogger(RcAESUtil.class);
    /** 默认密钥，可由系统属性 work.heling.aes.secret 设置 */
    private final static String DEFAULT_SECRET = System.getProperty("work.heling.aes.secret", "1234567890123457");
    /**
     * Only the algorithm name is given, so the provider's default mode and padding apply in both
     * directions.
     */
    private final static String DEFAULT_TRANSFORMATION = "AES";
    private static String DEFAULT_IVCODE = "698y7w45ju8w9jq8";

    private static SecretKey generateSecretKey(String secret) throws NoSuchAlgorithmException {
        KeyGenerator keygen = KeyGenerator.getInstance(DEFAULT_TRANSFORMATION);
        keygen.init(128);
        // The key is the secret's bytes in the platform default charset. AES accepts only 16, 24
        // or 32 bytes, and any other length surfaces as InvalidKeyException from init.
        return new SecretKeySpec(secret.getBytes(), DEFAULT_TRANSFORMATION);
    }

    /**
     * 加密
     *
     * @param content 待加密内容
     * @return 加密字节数组
     */
    public static byte[] encrypt(byte[] content) {
        return encrypt(content, DEFAULT_SECRET);
    }

    /**
     * 加密
     *
     * @param content 待加密内容
     * @return 加密Hex字符串
     */
    public static String encrypt2HexStr(byte[] content) {
        byte[] bytes = encrypt(content, DEFAULT_SECRET);
        return bytes == null ? null : RcByteUtil.bytes2HexStr(bytes);
    }

    /**
     * 加密
     *
     * @param content 待加密内容
     * @return 加密字节数组
     */
    public static byte[] encrypt(byte[] content, String secret) {
        byte[] byteCipherText = null;
        try {
            Cipher aesCipher = Cipher.getInstance(DEFAULT_TRANSFORMATION);// 创建密码器
            // A new Cipher is created for each call, so no cipher state is shared between threads.
            aesCipher.init(Cipher.ENCRYPT_MODE, generateSecretKey(secret));// 初始化
            byteCipherText = aesCipher.doFinal(content);
        } catch (NoSuchAlgorithmException e) {
            // Each checked failure is logged and swallowed, which leaves byteCipherText null as
            // the return value.
            logger.error("NoSuchAlgorithm", e);
        } catch (NoSuchPaddingException e) {
            logger.error("NoSuchPadding", e);
        } catch (IllegalBlockSizeException e) {
            logger.error("IllegalBlockSize", e);
        } catch (BadPaddingException e) {
            logger.error("BadPadding", e);
        } catch (InvalidKeyException e) {
            logger.error("InvalidKey", e);
        }
        return byteCipherText;
    }

    /**
     * 加密
     *
     * @param content 待加密内容
     * @return 加密Hex字符串
     */
    public static String encrypt2HexStr(byte[] content, String secret) {
        // A null from encrypt stays null instead of reaching the hex conversion.
        byte[] bytes = encrypt(content, secret);
        return bytes == null ? null : RcByteUtil.bytes2HexStr(bytes);
    }

    /**
     * 解密
     *
     * @param content 待解密内容
     * @return 解密后的原文字节数组
     */
    public static byte[] decrypt(byte[] content) {
        return decrypt(content, DEFAULT_SECRET);
    }

    /**
     * 解密
     *
     * @param hexContent 待解密内容，16进制
     * @return 解密后的原文字节数组
     */
    public static byte[] decryptFromHexStr(String hexContent) {
        return decrypt(RcByteUtil.hexStr2Bytes(hexContent), DEFAULT_SECRET);
    }

    /**
     * 解密
     *
     * @param content 待解密内容
     * @return 解密后的原文字节数组
     */
    public static byte[] decrypt(byte[] content, String secret) {
        byte[] byteCipherText = null;
        try {
            Cipher aesCipher = Cipher.getInstance(DEFAULT_TRANSFORMATION);// 创建密码器
            aesCipher.init(Cipher.DECRYPT_MODE, generateSecretKey(secret));// 初始化
            // Ciphertext of the wrong length, or padding that fails its check, as a wrong key
            // usually causes, ends in the catch blocks and yields null.
            byteCipherText = aesCipher.doFinal(content);
        } catch (NoSuchAlgorithmException e) {
            logger.error("NoSuchAlgorithm", e);
        } catch (NoSuchPaddingException e) {
            logger.error("NoSuchPadding", e);
        } catch (IllegalBlockSizeException e) {
            logger.error("IllegalBlockSize", e);
        } catch (BadPaddingException e) {
            logger.error("BadPadding", e);
        } catch (InvalidKeyException e) {
            logger.error("InvalidKey", e);
        }
        // Despite its name, this holds the decrypted plaintext, or null on any caught failure.
        return byteCipherText;
    }

    /**
     * 解密
     *
     * @param hexContent 待解密内容，16进制
     * @return 解密后的原文字节数组
     */
    public static byte[] decryptFromHexStr(String hexContent, String secret) {
        // Decodes the hex text before decrypting; the same null rules as decrypt apply.
        return decrypt(RcByteUtil.hexStr2Bytes(hexContent), secret);
    }
}
