package work.heling.api;

import io.swagger.v3.oas.annotations.media.Schema;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

@Schema(description = "分页数据")
@Data
public class RoPage<T> {
    @Schema(description = "内容列表")
    private List<T> content;
    @Schema(description = "总页数")
    private int totalPages;
    @Schema(description = "总条数")
    private long totalElements;
    @Schema(description = "每页数量")
    private int size;
    @Schema(description = "当前页是否首页")
    private boolean last;
    @Schema(description = "当前页是否末页")
    private boolean first;
    @Schema(description = "当前页页码")
    private int number;
    @Schema(description = "当前页数据条数")
    private int numberOfElements;



    /**
     * number is 1-based, so first means number == 1. size must be non-zero, or the division
     * throws. totalPages rounds up: 25 elements with size 10 gives 2 remainder 5, so 3 pages. With
     * 0 elements totalPages is 0, and page 1 is the last.
     */
    public RoPage(List<T> content, long totalElements, int number, int size) {
        this.content = content == null ? new ArrayList<>() : content;
        this.totalElements = totalElements;
        this.number = number;
        this.size = size;
        this.numberOfElements = this.content.size();
        int mod = (int) (this.totalElements % this.size);
        int div = (int) (this.totalElements / this.size);
        this.totalPages = mod == 0 ? div : div + 1;
        this.first = this.number == 1;
        this.last = this.number >= this.totalPages;
    }


}
