package work.heling.common;

import static org.junit.jupiter.api.Assertions.*;
import static work.heling.common.RcNumberUtil.*;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class RcNumberUtilTest {

    @Test
    void formatsNumbers() {
        assertEquals("1,234,567.80", toMoneyThousandth(new BigDecimal("1234567.8")));
        // truncated, not rounded
        assertEquals("66.66", percent(3, 2, 2));
        // 0.01% must not come out as 0 from float precision
        assertEquals("0.01", percent(10000, 1, 2));
        assertEquals("1.5", numberFormatMaxDigits(1.50, 3));
        assertEquals("1.500", numberFormatAppointDigits(1.5, 3));
    }
}
