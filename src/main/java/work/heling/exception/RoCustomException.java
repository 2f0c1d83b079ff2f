/*
 * Unchecked exception that carries an integer code and keeps its own message, which the overridden
 * getMessage returns. The constructors take the code from an error-type enum or a given value; the
 * cause-taking form leaves the code null.
 */
package work.heling.exception;

import work.heling.api.ReApiErrorType;

public class RoCustomException extends RuntimeException {
    private static final long serialVersionUID = 1L;
    private Integer code;
    private String message;

    public RoCustomException(String message) {
        this.code = ReApiErrorType.CUSTOM_ERROR.getCode();
        this.message = message;
    }

    public RoCustomException(Integer code, String message) {

        this.message = message;
        this.code = code;
    }

    /**
     * The code stays null in this form.
     */
    public RoCustomException(String message, Throwable e) {
        super(message, e);
        this.message = message;
    }

    public RoCustomException(ReApiErrorType errorType) {
        this.message = errorType.getInfo();
        this.code = errorType.getCode();
    }

    @Override
    public String getMessage() {
        return message;
    }

    public Integer getCode() {
        return code;
    }
}
