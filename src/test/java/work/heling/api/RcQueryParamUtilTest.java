package work.heling.api;

import static org.junit.jupiter.api.Assertions.*;
import static work.heling.api.RcQueryParamUtil.*;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class RcQueryParamUtilTest {

    @Test
    void likePatternsEscapeWildcards() {
        assertEquals("%a\\%b\\_c%", fuzzySearch(" a%b_c "));
        assertEquals("%x\\_", fuzzySearchLeft("x_"));
        assertEquals("\\%x%", fuzzySearchRight("%x"));
        assertNull(fuzzySearch(" "));
        assertNull(fuzzySearchLeft(null));
        assertNull(fuzzySearchRight(""));
    }

    @Test
    void queryParamsAreEncoded() {
        Map<String, Object> q = new LinkedHashMap<>();
        q.put("name", "a b&c=中");
        q.put("n", 1);
        q.put("flag", null);
        assertEquals("http://h/p?name=a+b%26c%3D%E4%B8%AD&n=1&flag", buildQueryParams("http://h/p", q));
        assertEquals("http://h/p", buildQueryParams("http://h/p", Map.of("", "")));
        assertEquals("http://h/p", buildQueryParams("http://h/p", null));
    }
}
