package work.heling.common;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;

import java.util.List;
import java.util.Objects;

public class RcCopierUtil {

    /**
     * dto装成entity or entity装成dto
     *
     * @param source 资源对象
     * @param clazz  目标对象的Class类型
     * @param <T>
     * @return
     */
    public static <T, M> T copyObject(M source, Class<T> clazz) {
        if (Objects.isNull(source)) {
            return null;
        }

        if (Objects.isNull(clazz)) {
            throw new IllegalArgumentException();
        }

        return copyProperties(source, clazz);
    }

    /**
     * 深拷贝
     *
     * @param object
     * @param clazz
     * @param <T>
     * @param <M>
     * @return
     */
    public static <T, M> T deepCopy(M object, Class<T> clazz) {
        String jsonString = JSON.toJSONString(object);
        return JSON.parseObject(jsonString, clazz);
    }

    /**
     * 拷贝List
     *
     * @param list
     * @param clazz
     * @param <T>
     * @return
     */
    public static <T> List<T> copyProperties(List<?> list, Class<T> clazz) {
        if (Objects.isNull(list)) {
            return null;
        }

        JSONArray jsonArray = (JSONArray) JSON.toJSON(list);
        return jsonArray.toJavaList(clazz);
    }

    /**
     * 拷贝单个对象
     *
     * @param obj
     * @param clazz
     * @param <T>
     * @param <O>
     * @return
     */
    public static <T, O> T copyProperties(O obj, Class<T> clazz) {
        if (Objects.isNull(obj)) {
            return null;
        }

        JSONObject jsonObject = (JSONObject) JSON.toJSON(obj);
        return jsonObject.toJavaObject(clazz);
    }
}
