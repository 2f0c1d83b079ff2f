/*
 * Builds random strings, keys and numbers from fixed character pools or code-point ranges.
 * Pool-based generation draws each character independently with SecureRandom, while the code-point
 * range variant and randomLong use java.util.Random. randomAppKey hashes a fresh UUID string
 * through RcMD5Util.
 */
package work.heling.common;

import java.security.SecureRandom;
import java.util.Random;
import java.util.UUID;

import work.heling.encrypt.RcMD5Util;

public class RcRandomUtil {

	private final static String CHAR_NUMBER = "0123456789";
	private final static String CHAR_LETTER_LOWER = "abcdefghijklmnopqrstuvwxyz";
	private final static String CHAR_LETTER_UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	private final static String CHAR_SPECIAL1 = "!\"#$%&\'()*+,-./";
	private final static String CHAR_SPECIAL2 = ":;<=>?@";
	private final static String CHAR_SPECIAL3 = "[]^_`";
	private final static String CHAR_SPECIAL4 = "{|}~";
	private final static String CHAR_HEX16 = "0123456789abcdef";

	/**
	 * 获取指定长度的随机字符串(所有可见ASIIC)
	 */
	public static String randomStringNLlS(int length) {
		// Code points 33 to 126 inclusive are the 94 printable ASCII characters, without space.
		return randomString(length, 33, 126);
	}

	/**
	 * 获取指定长度的随机字符串(数字和大小写字母)
	 * 
	 * @param length
	 */
	public static String randomStringNl(int length) {
		// Bits 0 and 1 are set, so the pool is the 10 digits followed by the 26 lowercase letters,
		// 36 characters in all; uppercase would need bit 2 (0x4) as well.
		short bitmap = 0x3; // 00000000 00000011
		String charStr = getCharStringByBitmap(bitmap);
		return randomString(length, charStr);
	}

	public static String randomString(int length, int min, int max) {
		// Adding one makes max inclusive. A max below min gives a non-positive bound, and nextInt
		// then throws IllegalArgumentException.
		int bound = max - min + 1;
		StringBuilder builder = new StringBuilder();
		Random random = new Random();
		for (int i = 0; i < length; i++) {
			char value = (char) (random.nextInt(bound) + min);
			builder.append(value);
		}
		return builder.toString();
	}

	public static String randomString(int length, String charStr) {

		StringBuilder sb = new StringBuilder();
		Random random = new SecureRandom();
		int charLength = charStr.length();
		for (int i = 0; i < length; i++) {
			// An empty pool makes nextInt(0) throw, unless length is zero and the loop never runs.
			int index = random.nextInt(charLength);
			sb.append(charStr.charAt(index));
		}
		return sb.toString();
	}

	public static String randomAppKey() {
		String uuid = UUID.randomUUID().toString();
		return RcMD5Util.encrypt(uuid);
	}

	/**
	 * 根据位图获取符合要求的字符串
	 */
	private static String getCharStringByBitmap(short bitmap) {
		StringBuilder sb = new StringBuilder();
		// 第1位为1添加数字
		if ((bitmap & 0x1) == 1) {
			sb.append(CHAR_NUMBER);
		}
		// 第2位为1添加小写
		if (((bitmap >> 1) & 0x1) == 1) {
			sb.append(CHAR_LETTER_LOWER);
		}
		// 第3位为1添加大写
		if (((bitmap >> 2) & 0x1) == 1) {
			sb.append(CHAR_LETTER_UPPER);

		}
		return sb.toString();
	}

	/**
	 * 生成指定长度hex随机字符串
	 */
	public static String randomAppSecret(int length) {
		return randomString(length, CHAR_HEX16);
	}

    public static long randomLong(long min, long max) {
		Random random = new Random();
		// nextDouble lies in [0, 1) and the cast truncates, so the result lies in [min, max); for
		// min 10 and max 20 it is 10 to 19.
		return min + (long) (random.nextDouble() * (max - min));
    }
}
