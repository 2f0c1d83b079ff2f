package work.heling.encrypt;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

class HlDSAUtilTest {

    @Test
    void signatureVerifiesOnlyForSignedData() {
        byte[] sig = HlDSAUtil.encrypt("order-42");
        assertTrue(HlDSAUtil.decrypt("order-42", sig));
        assertFalse(HlDSAUtil.decrypt("order-43", sig));
        // a malformed signature is wrapped in a RuntimeException
        assertThrows(RuntimeException.class, () -> HlDSAUtil.decrypt("order-42", new byte[] {1, 2, 3}));
        // a 2048-bit key, not 512
        assertEquals(2048, HlDSAUtil.publicKey.getParams().getP().bitLength());
    }

    @Test
    void concurrentSignAndVerify() throws Exception {
        ExecutorService pool = Executors.newFixedThreadPool(4);
        try {
            List<Callable<Boolean>> jobs = IntStream.range(0, 4).<Callable<Boolean>>mapToObj(t -> () -> {
                for (int i = 0; i < 100; i++) {
                    String data = "order-" + t + "-" + i;
                    if (!HlDSAUtil.decrypt(data, HlDSAUtil.encrypt(data))) {
                        return false;
                    }
                }
                return true;
            }).toList();
            for (Future<Boolean> f : pool.invokeAll(jobs)) {
                assertTrue(f.get());
            }
        } finally {
            pool.shutdown();
        }
    }
}
