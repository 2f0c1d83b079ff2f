/*
 * Checks that RcXferlogUtil splits one xferlog line into fields, either as strings (RoXferlogInfo)
 * or as typed values (RoXferlogInfoExt), and returns null for blank, short or unparsable lines.
 */
package work.heling.file.ftp.log.xfer;

import static org.junit.jupiter.api.Assertions.*;

import java.time.LocalDateTime;

import org.junit.jupiter.api.Test;

class RcXferlogUtilTest {
    /**
     * After the five-part date come the seconds taken, remote host, byte count, path, transfer
     * type, special action, direction, access mode, user, service, auth method, authenticated user
     * id and completion status.
     */
    private static final String LINE =
            "Mon Dec 14 10:20:30 2026 5 127.0.0.1 2048 /pub/a.txt b _ i r alice ftp 1 * c";

    @Test
    void parsesLine() {
        RoXferlogInfo info = RcXferlogUtil.getXferlogInfo(LINE);
        assertEquals("Mon Dec 14 10:20:30 2026", info.getStrTransferTime());
        assertEquals("127.0.0.1", info.getClientIp());
        assertEquals("/pub/a.txt", info.getFilePath());
        assertEquals("i", info.getTransferDirection());
        assertEquals("alice", info.getUserName());
        assertEquals("*", info.getAuthUserId());
        RoXferlogInfoExt ext = RcXferlogUtil.getXferlogInfoExt(LINE);
        assertEquals(LocalDateTime.of(2026, 12, 14, 10, 20, 30), ext.getTransferTime());
        assertEquals(5L, ext.getCostTime());
        assertEquals(2048L, ext.getFileSize());
        assertEquals(1, ext.getAuthType());
        // Completion "c" maps to 1, and "i" maps to 0 in the next test.
        assertEquals(1, ext.getTransferStatus());
        assertEquals("/pub/a.txt", ext.getFilePath());
        // The later fields still parse with a space in the path, so splitting cannot rely on fixed
        // positions counted from the start.
        RoXferlogInfoExt spaced = RcXferlogUtil.getXferlogInfoExt(LINE.replace("a.txt", "my a.txt"));
        assertEquals("/pub/my a.txt", spaced.getFilePath());
        assertEquals("i", spaced.getTransferDirection());
        assertEquals("alice", spaced.getUserName());
        assertEquals(1, spaced.getAuthType());
    }

    @Test
    void paddedDayStatusAndRejects() {
        // A single-digit day is padded with an extra space, so a plain split on single spaces
        // would misplace every later field.
        RoXferlogInfoExt ext = RcXferlogUtil.getXferlogInfoExt("Wed Jul  8 02:20:07 2026 0 h 1 /f a _ o a u g 0 * i");
        assertEquals(LocalDateTime.of(2026, 7, 8, 2, 20, 7), ext.getTransferTime());
        assertEquals(0, ext.getTransferStatus());
        assertNull(RcXferlogUtil.getXferlogInfo("   "));
        assertNull(RcXferlogUtil.getXferlogInfo("Mon Dec 14 10:20:30 2026 5"));
        assertNull(RcXferlogUtil.getXferlogInfoExt("  "));
        // An unknown month name fails date parsing, and the typed parser returns null instead of
        // throwing.
        assertNull(RcXferlogUtil.getXferlogInfoExt(LINE.replace("Dec", "Dez")));
    }
}
