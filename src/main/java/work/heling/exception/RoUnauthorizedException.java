/*
 * Custom exception whose code is always the UN_AUTHORIZED error code, paired with a caller-given
 * message.
 */
package work.heling.exception;

import work.heling.api.ReApiErrorType;

/**
 * 未授权异常
 */
public class RoUnauthorizedException extends RoCustomException {


    public RoUnauthorizedException(String message) {
        super(ReApiErrorType.UN_AUTHORIZED.getCode(), message);
    }
}
