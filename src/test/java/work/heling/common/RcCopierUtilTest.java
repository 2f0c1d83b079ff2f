package work.heling.common;

import static org.junit.jupiter.api.Assertions.*;
import static work.heling.common.RcCopierUtil.*;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import org.junit.jupiter.api.Test;

class RcCopierUtilTest {

    @Data
    public static class Src {
        private String name;
        private List<String> tags;
    }

    @Data
    public static class Dst {
        private String name;
    }

    @Test
    void copiesObjectsAndLists() {
        Src src = new Src();
        src.setName("n");
        src.setTags(new ArrayList<>(List.of("a")));
        assertEquals("n", copyObject(src, Dst.class).getName());
        Src copy = deepCopy(src, Src.class);
        src.getTags().add("b");
        src.setName("m");
        assertEquals("n", copy.getName());
        assertEquals(List.of("a"), copy.getTags());
        assertEquals("m", copyProperties(List.of(src), Dst.class).get(0).getName());
    }

    @Test
    void nullInNullOut() {
        assertNull(copyObject(null, Dst.class));
        assertNull(deepCopy(null, Dst.class));
        assertNull(copyProperties((List<?>) null, Dst.class));
        assertThrows(IllegalArgumentException.class, () -> copyObject(new Src(), null));
    }
}
