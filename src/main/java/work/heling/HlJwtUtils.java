/*
 * Issues and checks HMAC-SHA256 signed JWTs that share one secret string. createAccessToken signs
 * a token that holds a clientId claim and expires 300 seconds later. verify and getTokenInfo
 * rebuild the same HMAC256 verifier from the secret, so a token passes only when the same secret
 * is given. getEntityFromJwt verifies the token first and then maps its payload JSON onto a class.
 */
package work.heling;

import com.alibaba.fastjson2.JSONObject;
import com.auth0.jwt.JWT;
import com.auth0.jwt.JWTCreator;
import com.auth0.jwt.algorithms.Algorithm;
import com.auth0.jwt.exceptions.SignatureVerificationException;
import com.auth0.jwt.exceptions.TokenExpiredException;
import com.auth0.jwt.interfaces.DecodedJWT;

import java.util.Calendar;

import org.apache.commons.net.util.Base64;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HlJwtUtils {

    private static final Logger logger = LoggerFactory.getLogger(HlJwtUtils.class);

    /**
     * Returns false rather than throwing on any failure, including a bad signature, an expired
     * token or a malformed token, and logs the cause.
     */
    public static boolean verify(String token, String secret) {
        boolean res = false;
        try {
            JWT.require(Algorithm.HMAC256(secret)).build().verify(token);
            res = true;
        }catch (SignatureVerificationException e){
            logger.error("verify jwt SignatureVerificationException,",e);
        }catch (TokenExpiredException e){
            logger.error("verify jwt TokenExpiredException,",e);
        }catch (Exception e){
            logger.error("verify jwt Exception,",e);
        }
        return  res;
    }

    /**
     * Unlike verify, lets every verification exception reach the caller.
     */
    public static DecodedJWT getTokenInfo(String token, String secret){
        return JWT.require(Algorithm.HMAC256(secret)).build().verify(token);
    }

    public static <T> T getEntityFromJwt(String token, String secret, Class<T> t) {
        try {
            DecodedJWT tokenInfo = getTokenInfo(token,secret);
            String payload = tokenInfo.getPayload();
            // The payload segment holds all claims, such as clientId and exp, so the target class
            // receives whichever fields match its properties.
            byte[] bytes = Base64.decodeBase64(payload);
            String payloadStr = new String(bytes);
            return JSONObject.parseObject(payloadStr, t);
        }catch (Exception e){
            logger.error("getEntityFromJwt error,",e);
            return null;
        }
    }

    public static String createAccessToken(String clientId, String secret) {
        Calendar instance = Calendar.getInstance();
        // The expiry is now plus 300 seconds, so verify reports the token as expired five minutes
        // after it was created.
        instance.add(Calendar.SECOND,300);
        JWTCreator.Builder builder = JWT.create();
        builder.withClaim("clientId",clientId);
        return builder.withExpiresAt(instance.getTime()).sign(Algorithm.HMAC256(secret));
    }
}
