package work.heling.exception;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import work.heling.api.ReApiErrorType;

class RoCustomExceptionTest {

    @Test
    void codesAndMessages() {
        RoCustomException plain = new RoCustomException("boom");
        assertEquals(100500, plain.getCode());
        assertEquals("boom", plain.getMessage());
        RoCustomException typed = new RoCustomException(ReApiErrorType.UN_AUTHORIZED);
        assertEquals(100401, typed.getCode());
        assertEquals("需要用户的身份认证", typed.getMessage());
        IllegalStateException cause = new IllegalStateException();
        RoCustomException wrapped = new RoCustomException("wrapped", cause);
        assertSame(cause, wrapped.getCause());
        assertNull(wrapped.getCode());
        RoUnauthorizedException unauthorized = new RoUnauthorizedException("login");
        assertEquals(100401, unauthorized.getCode());
        assertEquals("login", unauthorized.getMessage());
    }
}
