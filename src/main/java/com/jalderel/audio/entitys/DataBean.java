/*
 * Holds an int total and a list of VideoEntity results under search_lists, both set and read
 * through plain accessors.
 */
package com.jalderel.audio.entitys;

import java.util.List;

public class DataBean {

    private int total;
    /**
     * Null until setSearch_lists runs.
     */
    private List<VideoEntity> search_lists;

    public List<VideoEntity> getSearch_lists() {
        return search_lists;
    }

    public void setSearch_lists(List<VideoEntity> search_lists) {
        this.search_lists = search_lists;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
