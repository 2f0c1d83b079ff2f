package work.heling.encrypt;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RcMD5Util and RcSHA1Util */
class RcMD5SHA1UtilTest {

    @Test
    void knownDigests(@TempDir Path dir) throws IOException {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", RcMD5Util.encrypt("abc"));
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", RcSHA1Util.encrypt("abc"));
        // 3000 bytes: one full 2048-byte buffer and a partial one
        File f = Files.writeString(dir.resolve("abc.txt"), "abc".repeat(1000)).toFile();
        assertEquals("8f33d0ecfe648a745b169baf8a77658b", RcMD5Util.encrypt(f));
        assertEquals("053b4dd5a9642608cc0b599e96f491154b37b2c6", RcSHA1Util.encrypt(f));
        File missing = dir.resolve("missing").toFile();
        assertNull(RcMD5Util.encrypt(missing));
        assertNull(RcSHA1Util.encrypt(missing));
    }
}
