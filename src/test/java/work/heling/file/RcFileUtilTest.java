/*
 * Exercises RcFileUtil's text, path, copy and delete helpers inside a JUnit temp folder, with p
 * resolving names against that folder. Each test chains calls on shared files. Later assertions
 * therefore depend on the earlier writes, copies and deletes succeeding in order.
 */
package work.heling.file;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RcFileUtilTest {
    @TempDir
    Path dir;

    /**
     * RcFileUtil takes path strings, so this turns a relative name into an absolute string inside
     * the per-test folder.
     */
    private String p(String name) {
        return dir.resolve(name).toString();
    }

    @Test
    void writeAndReadWithEncoding() {
        // The sub folder does not exist yet, so write2File must create the missing parent
        // directories.
        String gbk = p("sub/gbk.txt");
        assertTrue(RcFileUtil.write2File("第一行\n第二行", gbk, "GBK"));
        // Six CJK characters at two bytes each, plus one newline byte: 6*2 + 1 = 13.
        assertEquals(13, new File(gbk).length()); // two bytes a character in GBK
        assertEquals("第一行\n第二行", RcFileUtil.read2String(gbk, "GBK"));
        assertEquals(List.of("第一行", "第二行"), RcFileUtil.readLines2List(gbk, "GBK"));
        // an existing file is truncated, not appended to
        assertTrue(RcFileUtil.write2File("ab", gbk, "GBK"));
        assertEquals("ab", RcFileUtil.read2String(gbk, "GBK"));
        assertFalse(RcFileUtil.write2File("x", gbk, "no-such-charset"));
        assertNull(RcFileUtil.readLines2List(gbk, "no-such-charset"));
        assertNull(RcFileUtil.readLines2List(p("missing"), "GBK"));
        // A missing file reads as empty text, whereas readLines2List returned null for the same
        // file.
        assertEquals("", RcFileUtil.read2String(p("missing"), "GBK"));
    }

    @Test
    void extensionAndName() {
        assertEquals("gz", RcFileUtil.getFileExtension("a.tar.gz"));
        // A trailing dot gives an empty extension, while a name with only a leading dot, or with
        // no dot, gives null, so callers must tell "" from null.
        assertEquals("", RcFileUtil.getFileExtension("a."));
        assertNull(RcFileUtil.getFileExtension(".bashrc"));
        assertNull(RcFileUtil.getFileExtension("README"));
        assertEquals("c.txt", RcFileUtil.getFileName("a/b/c.txt"));
        assertEquals("c.txt", RcFileUtil.getFileName("a\\b\\c.txt"));
        assertEquals("c", RcFileUtil.getFileName("a\\b/c"));
        // The whole string "/a" is expected back, not "a".
        assertEquals("/a", RcFileUtil.getFileName("/a"));
        assertEquals("c.txt", RcFileUtil.getFileName("c.txt"));
    }

    @Test
    void copyAndDelete() throws IOException {
        Files.createDirectories(dir.resolve("src/nested"));
        Files.writeString(dir.resolve("src/a.txt"), "A".repeat(5000));
        Files.writeString(dir.resolve("src/nested/b.txt"), "B");
        // The out/x folders do not exist, so the copy must create the target's parents.
        assertTrue(RcFileUtil.copyFile(p("src/a.txt"), p("out/x/a.txt")));
        assertEquals("A".repeat(5000), Files.readString(dir.resolve("out/x/a.txt")));
        assertFalse(RcFileUtil.copyFile(p("src/none"), p("out/none")));
        assertTrue(RcFileUtil.copyDirFiles(p("src"), p("copy")));
        assertTrue(Files.exists(dir.resolve("copy/a.txt")));
        // Only top-level files are copied; the nested folder is not carried over.
        assertFalse(Files.exists(dir.resolve("copy/nested")));
        // a folder where a.txt should go makes that copy fail
        Files.createDirectories(dir.resolve("copy2/a.txt"));
        assertFalse(RcFileUtil.copyDirFiles(p("src"), p("copy2")));
        assertFalse(RcFileUtil.deleteFile(p("src/none")));
        // deleteFile refuses a directory. deleteDir removes the directory with its contents, and
        // reports false once it is already gone.
        assertFalse(RcFileUtil.deleteFile(p("src")));
        assertTrue(RcFileUtil.deleteFile(p("copy/a.txt")));
        assertFalse(Files.exists(dir.resolve("copy/a.txt")));
        assertTrue(RcFileUtil.deleteDir(p("src")));
        assertFalse(Files.exists(dir.resolve("src")));
        assertFalse(RcFileUtil.deleteDir(p("src")));
    }
}
