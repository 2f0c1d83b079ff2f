/*
 * Wraps an API response as an error code, a message and data. The constructor is private, so every
 * instance comes from the static factories. Each factory funnels into error(code, message, data),
 * and success is that call with code 0 and an empty message.
 */
package work.heling.api;

import io.swagger.v3.oas.annotations.media.Schema;
import lombok.Data;

@Schema(description = "Api返回结果")
@Data
public class RoApiResult<T> {

    @Schema(description = "错误码")
    private int errCode = ReApiErrorType.SUCCESS.getCode();
    @Schema(description = "错误消息")
    private String errMsg = "";
    @Schema(description = "返回数据")
    private T content = null;

    private RoApiResult(){};

    public static RoApiResult success() {
        return success(null);
    }
    public static <T> RoApiResult<T> success(T data) {
        return error(ReApiErrorType.SUCCESS.getCode(),"",data);
    }
    /**
     * The untyped overloads return a raw RoApiResult with null content.
     */
    public static RoApiResult error(int  code, String message) {
        return error(code,message,null);
    }

    public static RoApiResult error( ReApiErrorType errorType) {
        return error(errorType.getCode(),errorType.getInfo(),null);
    }

    public static <T> RoApiResult<T> error(int  code, String message, T data) {
        RoApiResult<T> resp = new RoApiResult<T>();
        resp.setErrCode(code);
        resp.setErrMsg(message);
        resp.setContent(data);
        return resp;
    }
}
