package work.heling.common;

import java.util.Objects;

/**
 * 对象转换工具类
 */
public class RcObjectUtil {

    /**
     * 对象转字符串，null 仍返回 null
     *
     * @param obj 对象
     * @return 字符串
     */
    public static String obj2Str(Object obj) {
        return Objects.toString(obj, null);
    }
}
