/*
 * Gson model for one page of activity-log entries, holding the entries with page number, page size
 * and a total count. It nests under ApiResponse's "data" key.
 */
package model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PagedResult {

    @Expose
    @SerializedName("count_per_page")
    private Integer countPerPage;
    @Expose
    @SerializedName("list")
    private List<ActivityLog> list = null;
    @Expose
    @SerializedName("page")
    private Integer page;
    /**
     * Unlike the other keys this one is camelCase, and it is typed String, so it must be parsed
     * before any page arithmetic.
     */
    @Expose
    @SerializedName("totalCount")
    private String totalCount;

    public Integer getCountPerPage() {
        return countPerPage;
    }

    public List<ActivityLog> getList() {
        return list;
    }

    public Integer getPage() {
        return page;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setCountPerPage(Integer countPerPage) {
        this.countPerPage = countPerPage;
    }

    public void setList(List<ActivityLog> list) {
        this.list = list;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

}
