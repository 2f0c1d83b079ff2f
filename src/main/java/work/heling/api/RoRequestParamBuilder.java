/*
 * Collects query parameters and a validated ORDER BY clause. The nested Builder normalizes the
 * order field and direction and turns them into orderSql at construction. Callers then add
 * parameters and optional allow-lists, and build() runs check() before copying orderSql and the
 * parameter map into the result. The self-typed generic T lets subclass builders such as the
 * paging one chain these methods and keep their own type.
 */
package work.heling.api;

import com.google.common.base.Joiner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import work.heling.exception.RoCustomException;

public class RoRequestParamBuilder {
    private String orderSql;
    private Map<String, Object> params;

    public String getOrderSql() {
        return orderSql;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    protected RoRequestParamBuilder(Builder builder) {
        this.orderSql = builder.orderSql;
        // The map is passed by reference, so the built object and the builder share it.
        this.params = builder.params;
    }

    public static class Builder<T extends Builder> {
        private String orderField;
        private String direction;

        private List<String> listFieldAllowed = new ArrayList<>();
        private List<String> listDirectionAllowed = new ArrayList<>();

        private String orderSql;
        private Map<String, Object> params = new HashMap<>();

        public Builder(String orderField, String direction) {
            // All spaces are removed and the text is lowercased, so "Name, ID" becomes "name,id";
            // a null argument throws NullPointerException.
            this.orderField = orderField.replace(" ", "").toLowerCase();
            this.direction = direction.replace(" ", "").toLowerCase();
            // orderSql is built before any allow-list is set; the lists take effect only when
            // build() calls check().
            this.orderSql = makeOrderSql(this.orderField,this.direction);
        }

        public RoRequestParamBuilder build() {
            check();
            return new RoRequestParamBuilder(this);
        }

        protected void check() {
            // With an allow-list, each comma-separated direction must match an entry exactly. A
            // blank direction still becomes one empty token, which fails unless an empty entry is
            // allowed. Without a list, directions are checked only when orderSql exists, and each
            // must be asc or desc.
            if (listDirectionAllowed.size() != 0){
                String[] directs = this.direction.split(",");
                for (String direct : directs){
                    if (!listDirectionAllowed.contains(direct)){
                        throw new RoCustomException("排序方向不存在:" + direct);
                    }
                }
            } else if (this.orderSql != null) {
                String[] directs = this.direction.split(",");
                for (String direct : directs){
                    if (!"asc".equals(direct) && !"desc".equals(direct)){
                        throw new RoCustomException("排序方向不存在:" + direct);
                    }
                }
            }

            if (listFieldAllowed.size() != 0){
                String[] fields = this.orderField.split(",");
                for (String field : fields){
                    if (!listFieldAllowed.contains(field)){
                        throw new RoCustomException("排序字段不存在:" + field);
                    }
                }
            } else if (this.orderSql != null) {
                String[] fields = this.orderField.split(",");
                for (String field : fields){
                    // Without a field allow-list, each field may hold only word characters and
                    // dots, so "u.name" passes while "id;x" and "a-b" fail.
                    if (!field.matches("[\\w.]+")){
                        throw new RoCustomException("排序字段不存在:" + field);
                    }
                }
            }
        }

        private String makeOrderSql(String orderField, String direction) {
            if (StringUtils.isBlank(orderField) || StringUtils.isBlank(direction)) {
                return null;
            }
            String[] fields = orderField.split(",");
            String[] directions = direction.split(",");
            // Fields and directions pair by position, so their counts must match: "name,id" with
            // "asc,desc" gives "order by name asc, id desc", and "name,id" with "asc" throws.
            if (fields.length != directions.length) {
                throw new RoCustomException("排序字段传入错误");
            }
            List<String> list = new ArrayList<>();
            for (int i = 0; i < fields.length; i++) {
                String field = fields[i];
                String d = directions[i];
                list.add(field + " " + d);
            }
            return "order by " + Joiner.on(", ").join(list);
        }

        public T addParam(String key, Object value) {
            params.put(key, value);
            return (T) this;
        }

        public T addStringParam(String key, String value) {
            // A blank value still puts the key, mapped to null.
            if (StringUtils.isBlank(value)) {
                params.put(key, null);
            } else {
                params.put(key, value.trim());
            }
            return (T) this;
        }

        public T addStringArrayParam(String key, String value) {
            // Only the whole value is trimmed before splitting, so " a, b " yields "a" and " b".
            String[] arr = StringUtils.isBlank(value) ? null : value.trim().split(",");
            params.put(key,arr);
            return (T) this;
        }

        public T addLikeParam(String key, String value) {
            // The like variants store a pattern with LIKE wildcards escaped, or null for blank
            // input.
            params.put(key, RcQueryParamUtil.fuzzySearch(value));
            return (T) this;
        }

        public T addRightLikeParam(String key, String value) {
            params.put(key, RcQueryParamUtil.fuzzySearchRight(value));
            return (T) this;
        }

        public T addLeftLikeParam(String key, String value) {
            params.put(key, RcQueryParamUtil.fuzzySearchLeft(value));
            return (T) this;
        }

        public T allowedDirection(String[] direction){
            // Each call replaces the previous list; entries are trimmed but keep their case, while
            // the checked direction is lowercase.
            listDirectionAllowed.clear();
            for (String str : direction){
                listDirectionAllowed.add(str.trim());
            }
            return (T) this;
        }

        public T allowedDirection(String direction){
            String[] directions = direction.split(",");
            return allowedDirection(directions);
        }

        public T allowedField(String[] field){
            listFieldAllowed.clear();
            for (String str : field){
                listFieldAllowed.add(str.trim());
            }
            return (T) this;
        }

        public T allowedField(String field){
            String[] fields = field.split(",");
            return allowedField(fields);
        }

    }

}
