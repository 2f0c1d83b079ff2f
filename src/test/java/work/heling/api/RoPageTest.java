package work.heling.api;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

class RoPageTest {

    @Test
    void totalPagesAndFlags() {
        RoPage<String> last = new RoPage<>(List.of("a", "b", "c", "d", "e"), 25, 3, 10);
        assertEquals(3, last.getTotalPages());
        assertEquals(5, last.getNumberOfElements());
        assertTrue(last.isLast());
        assertFalse(last.isFirst());

        RoPage<String> first = new RoPage<>(null, 20, 1, 10);
        assertEquals(2, first.getTotalPages());
        assertTrue(first.isFirst());
        assertFalse(first.isLast());
        assertTrue(first.getContent().isEmpty());
        RoPage<String> empty = new RoPage<>(null, 0, 1, 10);
        assertEquals(0, empty.getTotalPages());
        assertTrue(empty.isLast());
    }
}
