package work.heling.encrypt;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class RcAESUtilTest {
    private static final byte[] TEXT = "heling 你好".getBytes(StandardCharsets.UTF_8);
    private static final String KEY = "abcdefghijklmnop";

    @Test
    void hexRoundTrip() {
        String hex = RcAESUtil.encrypt2HexStr(TEXT);
        // 13 bytes pad to one 16-byte block, written as lowercase hex
        assertTrue(hex.matches("[0-9a-f]{32}"), hex);
        assertArrayEquals(TEXT, RcAESUtil.decryptFromHexStr(hex));
        String hex2 = RcAESUtil.encrypt2HexStr(TEXT, KEY);
        assertNotEquals(hex, hex2);
        assertArrayEquals(TEXT, RcAESUtil.decryptFromHexStr(hex2, KEY));
    }

    @Test
    void wrongKeyGivesNull() {
        String hex = RcAESUtil.encrypt2HexStr(TEXT, KEY);
        assertNull(RcAESUtil.decryptFromHexStr(hex));
        // a secret that is not 16/24/32 bytes is an invalid AES key
        assertNull(RcAESUtil.decryptFromHexStr(hex, "short"));
        assertNull(RcAESUtil.encrypt(TEXT, "short"));
    }
}
