/*
 * Checks RcUnitUtil's byte-size and duration strings and its formatting against a caller-supplied
 * unit table.
 */
package work.heling.unit;

import static org.junit.jupiter.api.Assertions.*;
import static work.heling.unit.RcUnitUtil.*;

import org.junit.jupiter.api.Test;

import work.heling.exception.RoCustomException;

class RcUnitUtilTest {

    @Test
    void bytesAndTimes() {
        assertEquals("1.5K", dealByteSize(1536L));
        assertEquals("2K", dealByteSize(2048L));
        assertEquals("1T", dealByteSize(1L << 40));
        assertEquals("0", dealByteSize(0L));
        assertNull(dealByteSize(null));
        // 90061000 ms is 86400 + 3600 + 60 + 1 seconds, so each part is 1.
        assertEquals("1天1小时1分钟1秒", dealTimeFull(90_061_000L));
        // 90999 ms is 90 s plus 999 ms; the leftover milliseconds are dropped.
        assertEquals("1分钟30秒", dealTimeFull(90_999L));
        assertEquals("", dealTimeFull(999L));
    }

    @Test
    void customUnits() {
        RoUnitFormat fmt = new RoUnitFormat();
        fmt.setUnits(new Long[]{1L, 1000L});
        fmt.setUnitsNames(new String[]{"", "k"});
        // 1549 / 1000 is 1.549, cut to one digit as 1.5.
        assertEquals("1.5k", dealSize(1549L, fmt, 1));
        assertNull(dealSize(1L, null, 2));
        // The same 1.549 comes out with two digits here.
        assertEquals("1.55k", format(1549L, fmt.getUnits(), fmt.getUnitsNames()));
        // 7 is below the only unit, 10, so it stays bare.
        assertEquals("7", format(7L, new Long[]{10L}, new String[]{"x"}));
        assertThrows(RoCustomException.class, () -> format(1L, fmt.getUnits(), new String[]{"b"}));
    }
}
