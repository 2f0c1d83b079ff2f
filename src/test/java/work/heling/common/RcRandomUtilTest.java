package work.heling.common;

import static org.junit.jupiter.api.Assertions.*;
import static work.heling.common.RcRandomUtil.*;

import org.junit.jupiter.api.Test;

class RcRandomUtilTest {

    @Test
    void lengthsAndCharacterSets() {
        assertTrue(randomStringNLlS(200).matches("[!-~]{200}"));
        assertTrue(randomStringNl(200).matches("[0-9a-z]{200}"));
        String range = randomString(200, 'a', 'c');
        assertTrue(range.matches("[a-c]{200}") && range.contains("c"));
        assertTrue(randomString(50, "xy").matches("[xy]{50}"));
        assertTrue(randomAppSecret(40).matches("[0-9a-f]{40}"));
        assertTrue(randomAppKey().matches("[0-9a-f]{32}"));
        for (int i = 0; i < 100; i++) {
            long v = randomLong(5, 8);
            assertTrue(v >= 5 && v < 8);
        }
    }
}
