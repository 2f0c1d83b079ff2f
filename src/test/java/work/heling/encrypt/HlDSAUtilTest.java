package work.heling.encrypt;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class HlDSAUtilTest {

    @Test
    void signatureVerifiesOnlyForSignedData() {
        byte[] sig = HlDSAUtil.encrypt("order-42");
        assertTrue(HlDSAUtil.decrypt("order-42", sig));
        assertFalse(HlDSAUtil.decrypt("order-43", sig));
        // a malformed signature is wrapped in a RuntimeException
        assertThrows(RuntimeException.class, () -> HlDSAUtil.decrypt("order-42", new byte[] {1, 2, 3}));
    }
}
