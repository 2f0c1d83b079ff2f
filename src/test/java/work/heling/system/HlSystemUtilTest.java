/*
 * Checks the root filesystem's disk figures from HlSystemUtil.getDiskSpace and from parsing a `df
 * -k /` run against java.io.File. Totals must match exactly, while used and usable space may
 * drift. A second test checks that formatDiskInfo cuts the occupied percentage and renders sizes
 * in G units.
 */
package work.heling.system;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.junit.jupiter.api.Test;

class HlSystemUtilTest {

    @Test
    void diskSpaceMatchesRoot() {
        File root = new File("/");
        HlOtDiskInfo java = HlSystemUtil.getDiskSpace();
        HlOtDiskInfo df = HlSystemUtil.getDriveSpaceShell(new String[] {"df", "-k", "/"});
        // 256 << 20 is 268435456 bytes (256 MiB), the delta for used and usable space only.
        double drift = 256 << 20; // other processes may write between calls
        assertEquals(root.getTotalSpace(), java.getTotalSpace());
        assertEquals(root.getTotalSpace(), df.getTotalSpace());
        long used = root.getTotalSpace() - root.getFreeSpace();
        assertEquals(used, java.getUsedSpace(), drift);
        assertEquals(used, df.getUsedSpace(), drift);
        assertEquals(root.getUsableSpace(), java.getUsableSpace(), drift);
        assertEquals(root.getUsableSpace(), df.getUsableSpace(), drift);
    }

    @Test
    void formatTruncatesPercentage() {
        // Sizes are 3, 1 and 2 GiB, shown below as 3G, 1G and 2G; 2 of 3 occupied gives
        // 66.666...%.
        HlOtDiskInfo info = HlSystemUtil.formatDiskInfo(3L << 30, 1L << 30, 2L << 30);
        // 66.666... is cut to two digits, not rounded to 66.67
        assertEquals(String.format("%.2f", 66.66), info.getOccPercentage());
        assertEquals("3G", info.getTotalSpaceUnit());
        assertEquals("1G", info.getUsableSpaceUnit());
        assertEquals("2G", info.getUsedSpaceUnit());
    }
}
