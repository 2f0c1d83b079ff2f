/*
 * Prepares strings for SQL LIKE patterns and for URLs. The three fuzzy methods share formatSqlStr,
 * which escapes LIKE wildcards before the outer % is added, so user text matches literally. The
 * URL methods join map entries into a key=value query string with UTF-8 encoded values.
 */
package work.heling.api;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import work.heling.common.RcObjectUtil;

public class RcQueryParamUtil {
    private static Logger logger = LoggerFactory.getLogger(RcQueryParamUtil.class);

    /**
     * 转义
     * @param str
     * @return
     */
    private static String formatSqlStr(String str) {
        str = str.trim();
        String temp = "";
        for (int i = 0; i < str.length(); i++) {
            // After trimming, each %, _ and backslash gets a backslash before it; for example "
            // a_b% " becomes a\_b\%.
            if ((str.charAt(i) != '%') && (str.charAt(i) != '_') && (str.charAt(i) != '\\')) {
                temp += str.charAt(i);
            } else {
                temp = temp + "\\" + str.charAt(i);
            }
        }
        return temp;
    }

    /**
     * sql 的模糊查询  "%" + str + "%"
     * @param str
     * @return
     */
    public static String fuzzySearch(String str) {
        // Blank input, including whitespace only, yields null rather than a pattern that matches
        // everything; "ab" gives "%ab%".
        if (StringUtils.isBlank(str)) {
            return null;
        }
        return "%" + formatSqlStr(str) + "%";
    }

    /**
     * sql 的右模糊查询  str + "%"
     * @param str
     * @return
     */
    public static String fuzzySearchRight(String str) {
        if (StringUtils.isBlank(str)) {
            return null;
        }
        return  formatSqlStr(str) + "%";
    }

    /**
     * sql 的左模糊查询  "%" + str
     * @param str
     * @return
     */
    public static String fuzzySearchLeft(String str) {
        if (StringUtils.isBlank(str)) {
            return null;
        }
        return  "%" + formatSqlStr(str);
    }

    /**
     * sql 的空格符号转换为空格
     * @param str
     * @return
     */
    public static String nobreakSpaceToSpace(String str) {
        if (str == null) {
            return null;
        }
        // Code point 160 is U+00A0, the no-break space; each one becomes an ordinary space.
        char nbsp = 160;
        return str.replace(nbsp,' ');
    }

    /**
     * 去除普通空格和不间断空格后 trim
     * @param str
     * @return
     */
    public static String trim_hs(String str) {
        if (str == null) {
            return null;
        }
        return str.replaceAll("(?: |\\u00a0)", "").trim();
    }

    /**
     * 进行url字符编码
     * @param url
     * @param enc
     * @return
     */
    public static String urlEncode(String url, String enc){
        if (StringUtils.isBlank(url)){
            return null;
        }
        String urlEncode = null;
        // On an unsupported charset name the error is logged and null is returned, the same as for
        // blank input.
        try {
            urlEncode = URLEncoder.encode(url,enc);
        }catch (UnsupportedEncodingException e){
            logger.error("url编码失败, url:{}, enc:{}", url, enc);
            e.printStackTrace();
        }
        return urlEncode;
    }

    /**
     * 给 url 拼接参数
     * @param url
     * @param queries
     * @return
     */
    public static String buildQueryParams(String url, Map<String,Object> queries){
        StringBuilder sbUrl = new StringBuilder();
        sbUrl.append(url);
        if(queries != null && queries.size()!=0){
            String strQuery = buildFormData(queries);
            // The "?" is added only when the built query is non-empty; the URL is appended as
            // given either way.
            if(0 < strQuery.length()){
                sbUrl.append("?").append(strQuery);
            }
            return sbUrl.toString();
        } else {
            return sbUrl.toString();
        }
    }

    /**
     *  构造formData
     *      forms : key1=value1&key2=value2
     *
     * 注：value 进行 utf-8 的 url 编码
     * @param forms
     * @return
     */
    public static String buildFormData(Map<String,Object> forms){
        StringBuilder sbQuery = new StringBuilder();
        for (Map.Entry<String, Object> form : forms.entrySet()) {
            if (0 < sbQuery.length()){
                sbQuery.append("&");
            }
            String key = form.getKey();
            String value = RcObjectUtil.obj2Str(form.getValue());
            // A blank key with a non-blank value appends the value alone, without URL encoding; a
            // non-blank key with a blank value appends just the key, with no "=".
            if (StringUtils.isBlank(key) && !StringUtils.isBlank(value)) {
                sbQuery.append(value);
            }
            if (!StringUtils.isBlank(key)) {
                sbQuery.append(key);
                if (!StringUtils.isBlank(value)) {
                    sbQuery.append("=");
                    String utf8Str = null;
                    try {
                        // Only values are encoded, keys are not; URLEncoder turns a space into
                        // "+", so {"q":"a b"} gives q=a+b.
                        utf8Str = URLEncoder.encode(value,"utf-8");
                    } catch (UnsupportedEncodingException e) {
                        logger.error("utf8转换错误");
                        e.printStackTrace();
                    }
                    sbQuery.append(utf8Str);
                }
            }
        }
        return sbQuery.toString();
    }


}
