package work.heling.api;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class RoApiResultTest {

    @Test
    void successAndErrorResults() {
        RoApiResult<String> ok = RoApiResult.success("data");
        assertEquals(0, ok.getErrCode());
        assertEquals("", ok.getErrMsg());
        assertEquals("data", ok.getContent());
        assertNull(RoApiResult.success().getContent());

        RoApiResult typed = RoApiResult.error(ReApiErrorType.TOKEN_EXPIRED);
        assertEquals(100501, typed.getErrCode());
        assertEquals("token过期", typed.getErrMsg());
        RoApiResult custom = RoApiResult.error(42, "bad");
        assertEquals(42, custom.getErrCode());
        assertEquals("bad", custom.getErrMsg());
        assertNull(custom.getContent());
    }
}
