package work.heling;

import static org.junit.jupiter.api.Assertions.*;

import com.auth0.jwt.exceptions.JWTVerificationException;
import lombok.Data;
import org.junit.jupiter.api.Test;

class HlJwtUtilsTest {

    @Data
    public static class Client {
        private String clientId;
    }

    @Test
    void createVerifyAndRead() {
        // a run of '?' puts '_' into the base64url payload
        String token = HlJwtUtils.createAccessToken("app?????", "s3cret");
        assertTrue(HlJwtUtils.verify(token, "s3cret"));
        assertEquals("app?????", HlJwtUtils.getTokenInfo(token, "s3cret").getClaim("clientId").asString());
        assertEquals("app?????", HlJwtUtils.getEntityFromJwt(token, "s3cret", Client.class).getClientId());
    }

    @Test
    void wrongSecretOrTamperedTokenIsRejected() {
        String token = HlJwtUtils.createAccessToken("alice", "k");
        String[] a = token.split("\\.");
        String[] b = HlJwtUtils.createAccessToken("bob", "k").split("\\.");
        assertFalse(HlJwtUtils.verify(token, "other"));
        assertFalse(HlJwtUtils.verify(a[0] + "." + b[1] + "." + a[2], "k"));
        assertThrows(JWTVerificationException.class, () -> HlJwtUtils.getTokenInfo(token, "other"));
        assertNull(HlJwtUtils.getEntityFromJwt(token, "other", Client.class));
    }
}
