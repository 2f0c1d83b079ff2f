package work.heling.algo;

import static org.junit.jupiter.api.Assertions.*;
import static work.heling.algo.RcIntegerIntervalUtil.*;

import java.util.List;

import org.junit.jupiter.api.Test;

class RcIntegerIntervalUtilTest {

    private final List<List<Long>> joined = List.of(List.of(6L, 10L), List.of(1L, 5L));
    private final List<List<Long>> gap = List.of(List.of(1L, 5L), List.of(7L, 10L));

    @Test
    void insideIntervals() {
        assertTrue(isInsideIntervals(joined, 3, 8));
        assertTrue(isInsideIntervals(joined, 2, 4));
        assertFalse(isInsideIntervals(gap, 3, 8));
        assertFalse(isInsideIntervals(joined, 0, 3));
        assertFalse(isInsideIntervals(joined, 8, 11));
    }

    @Test
    void continuous() {
        assertTrue(isIntervalsContinuous(joined));
        assertFalse(isIntervalsContinuous(gap));
        assertFalse(isIntervalsContinuous(List.of()));
    }
}
