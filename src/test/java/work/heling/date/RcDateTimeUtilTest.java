package work.heling.date;

import static org.junit.jupiter.api.Assertions.*;
import static work.heling.date.RcDateTimeUtil.*;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Date;

import org.junit.jupiter.api.Test;

class RcDateTimeUtilTest {

    @Test
    void roundTripsInPlus8() {
        LocalDateTime t = str2LocalDateTime("2024-03-01 08:30:15");
        assertEquals(LocalDateTime.of(2024, 3, 1, 8, 30, 15), t);
        assertEquals("2024-03-01 08:30:15", localDateTime2Str(t));
        long s = localDateTime2EpochSecond(t);
        assertEquals(Instant.parse("2024-03-01T00:30:15Z").getEpochSecond(), s);
        assertEquals(t, ts2LocalLocalDateTime(s));
        assertEquals(t, millis2LocalLocalDateTime(s * 1000 + 999));
        assertEquals(t.plusSeconds(60), ts2LocalLocalDateTime(60, t));
        Date d = localDateTime2date(t);
        assertEquals(s * 1000, d.getTime());
        assertEquals(t, date2LocalDateTime(d));
        assertEquals(LocalDate.of(2024, 3, 1), date2LocalDate(d));
        // SimpleDateFormat paths use the JVM zone, so only their own round trip is zone-free
        assertEquals("2024-03-01 08:30:15", date2Str(str2Date("2024-03-01 08:30:15")));
        // the current time is the real epoch, whatever the JVM's zone
        assertEquals(Instant.now().getEpochSecond(), currencySeconds(), 2.0);
        assertEquals(Instant.now().toEpochMilli(), currencyMillis(), 2000.0);
    }

    @Test
    void validatesStrings() {
        assertTrue(isDate("2024-02-29"));
        assertFalse(isDate("2023-02-29"));
        assertFalse(isDate("2024-2-01"));
        assertTrue(isDateTime("2024-02-29 23:59:59"));
        assertFalse(isDateTime("2024-02-29 24:00:00"));
        assertFalse(isDateTime("2024-02-29"));
        assertEquals(LocalDate.of(2024, 2, 29), str2LocalDate("2024-02-29"));
        assertNull(str2LocalDate("2024/02/29"));
        assertNull(str2Date("bad"));
    }
}
