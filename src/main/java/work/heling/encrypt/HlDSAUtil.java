/*
 * Signs strings with SHA256withDSA and verifies signatures against a 2048-bit DSA key pair
 * generated once when the class loads. The pair lives only in memory, so signatures made in an
 * earlier JVM run will not verify. Both methods reuse one shared Signature object and are
 * synchronized because each call re-initialises it.
 */
package work.heling.encrypt;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.security.interfaces.DSAPrivateKey;
import java.security.interfaces.DSAPublicKey;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HlDSAUtil {
    private static final Logger log =
        LoggerFactory.getLogger(HlDSAUtil.class);

    public static DSAPublicKey publicKey;
    public static DSAPrivateKey privateKey;

    private static Signature sign;

    static {
        try {
            KeyPairGenerator kpg = KeyPairGenerator.getInstance("DSA");
            kpg.initialize(2048);
            KeyPair keypair = kpg.generateKeyPair();
            publicKey = (DSAPublicKey) keypair.getPublic();
            privateKey = (DSAPrivateKey) keypair.getPrivate();
            sign = Signature.getInstance("SHA256withDSA");
            log.info(String.valueOf(publicKey));
        }catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    public static synchronized byte[] encrypt(String data) {
        try {
            sign.initSign(privateKey);
            // getBytes uses the platform default charset, so signer and verifier must encode the
            // text the same way.
            sign.update(data.getBytes());
            return sign.sign();
        }catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static synchronized boolean decrypt(String data, byte[] b) {
        try {
            sign.initVerify(publicKey);
            sign.update(data.getBytes());
            // A malformed signature array makes verify throw, which surfaces as a RuntimeException
            // rather than false.
            return sign.verify(b);
        }catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
