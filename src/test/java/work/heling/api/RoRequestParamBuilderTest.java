package work.heling.api;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;

import org.junit.jupiter.api.Test;

import work.heling.exception.RoCustomException;

class RoRequestParamBuilderTest {

    @Test
    void buildsOrderSqlAndParams() {
        RoRequestParamBuilder b = new RoRequestParamBuilder.Builder<>("Name, t.create_time", "DESC,asc")
                .addLikeParam("name", "50%_off")
                .addStringParam("code", " x ")
                .addStringParam("blank", " ")
                .addStringArrayParam("ids", "1,2")
                .build();
        assertEquals("order by name desc, t.create_time asc", b.getOrderSql());
        Map<String, Object> p = b.getParams();
        assertEquals("%50\\%\\_off%", p.get("name"));
        assertEquals("x", p.get("code"));
        assertTrue(p.containsKey("blank") && p.get("blank") == null);
        assertArrayEquals(new String[]{"1", "2"}, (String[]) p.get("ids"));
        assertNull(new RoRequestParamBuilder.Builder<>(" ", "asc").build().getOrderSql());
    }

    @Test
    void orderChecks() {
        assertThrows(RoCustomException.class, () -> new RoRequestParamBuilder.Builder<>("a,b", "asc"));
        assertThrows(RoCustomException.class, () -> new RoRequestParamBuilder.Builder<>("a", "up").build());
        assertThrows(RoCustomException.class, () -> new RoRequestParamBuilder.Builder<>("a;b", "asc").build());
        assertThrows(RoCustomException.class,
                () -> new RoRequestParamBuilder.Builder<>("name", "asc").allowedField("id").build());
        assertThrows(RoCustomException.class,
                () -> new RoRequestParamBuilder.Builder<>("name", "asc").allowedDirection("desc").build());
        assertEquals("order by name asc", new RoRequestParamBuilder.Builder<>("Name", "asc")
                .allowedField("id, name").allowedDirection("asc").build().getOrderSql());
    }

    @Test
    void pageOffsetAndSizeCap() {
        RoPageRequestParamBuilder page = new RoPageRequestParamBuilder.Builder(3, 20, "id", "desc").build();
        assertEquals(40, page.getOffset());
        assertEquals("order by id desc", page.getOrderSql());
        page.setPageNo(5);
        assertEquals(80, page.getOffset());
        assertEquals(1000, new RoPageRequestParamBuilder.Builder(1, 1000, "", "").build().getPageSize());
        assertThrows(RoCustomException.class, () -> new RoPageRequestParamBuilder.Builder(1, 1001, "", "").build());
        assertThrows(RoCustomException.class, () -> new RoPageRequestParamBuilder.Builder(1, 10, "id", "up").build());
        RoPageRequestParamBuilder export = new RoPageRequestParamBuilder.Builder("id", "asc").build();
        assertEquals(5000, export.getPageSize());
        assertEquals(0, export.getOffset());
    }
}
