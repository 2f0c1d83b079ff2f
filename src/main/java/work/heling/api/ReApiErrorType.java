/*
 * Fixed result codes and messages for API responses; SUCCESS, with code 0, is the default errCode
 * of RoApiResult.
 */
package work.heling.api;

public enum  ReApiErrorType {
    SUCCESS(0,"成功"),
    CUSTOM_ERROR(100500,"普通错误"),
    TOKEN_EXPIRED(100501,"token过期"),
    UN_AUTHORIZED(100401,"需要用户的身份认证");

    private final Integer code;
    private final String info;

    ReApiErrorType(Integer code, String info){
        this.code = code;
        this.info = info;
    }

    public Integer getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }
}
