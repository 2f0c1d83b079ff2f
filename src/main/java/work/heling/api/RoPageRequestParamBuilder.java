/*
 * Adds paging to the ordering and parameter builder. pageNo, pageSize and the derived row offset
 * travel from the nested Builder into the built object, where setPageNo can move to another page.
 * Export builds start at page 1 with 5000 rows per page and skip the page size limit that check()
 * enforces for normal builds.
 */
package work.heling.api;

import work.heling.exception.RoCustomException;

public class RoPageRequestParamBuilder extends RoRequestParamBuilder{

    public static final int PAGE_NO = 1;
    public static final int PAGE_SIZE = 10;
    public static final int MAX_PAGE_NO = 1000;
    public static final int PER_PAGE_MAX_SIZE = 1000;
    public static final int DEFAULT_EXPORT_PAGE_SIZE = 5000;

    private Integer pageNo;
    private Integer pageSize;
    private Integer offset;
    /**
     * Not set by the builder; stays null until setTotalCount is called.
     */
    private Long totalCount;

    public Integer getPageSize() {
        return pageSize;
    }

    public Integer getOffset() {
        return offset;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public Long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Long totalCount) {
        this.totalCount = totalCount;
    }


    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
        // The offset is recomputed from the current pageSize; page 3 of size 10 gives offset 20. A
        // null pageNo throws on unboxing.
        this.offset = (pageNo - 1) * pageSize;
    }

    private RoPageRequestParamBuilder(RoPageRequestParamBuilder.Builder builder) {
        super(builder);
        this.pageNo = builder.pageNo;
        this.pageSize = builder.pageSize;
        this.offset = builder.offset;
    }

    /**
     * check() runs the ordering checks of the parent first and then caps a pageSize that the
     * caller passes at PER_PAGE_MAX_SIZE. The export builder keeps DEFAULT_EXPORT_PAGE_SIZE.
     */
    public static class Builder extends RoRequestParamBuilder.Builder<RoPageRequestParamBuilder.Builder> {
        private Integer pageNo;
        private Integer pageSize;
        private Integer offset;
        private boolean export;

        public Builder(Integer pageNo, Integer pageSize, String orderField, String direction){
            super(orderField,direction);
            this.pageNo = pageNo;
            this.pageSize = pageSize;
            // Page numbers are 1-based, so page 1 has offset 0; a null pageNo or pageSize throws
            // NullPointerException here.
            this.offset = (pageNo - 1) * pageSize;
        }

        public Builder(String orderField, String direction){
            super(orderField,direction);
            this.pageNo = PAGE_NO;
            this.pageSize = DEFAULT_EXPORT_PAGE_SIZE;
            this.export = true;
            this.offset = (pageNo - 1) * pageSize;
        }

        @Override
        public RoPageRequestParamBuilder build(){
            check();
            return new RoPageRequestParamBuilder(this);
        }

        @Override
        protected void check(){
            super.check();
            // For non-export builds, a pageSize above PER_PAGE_MAX_SIZE throws RoCustomException;
            // 1000 itself is accepted.
            if (!export && pageSize > PER_PAGE_MAX_SIZE){
                throw new RoCustomException("每页数量超过最大限制");
            }
        }
    }
}
