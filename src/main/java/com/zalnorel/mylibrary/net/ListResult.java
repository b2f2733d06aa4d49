package com.zalnorel.mylibrary.net;

import java.util.List;

/**
 * One page of a device list reply: the list's id, where the page starts, how many it holds, the
 * total and the items.
 */
public class ListResult<T> {

    private int id;
    private int start;
    private int count;
    private int total;
    private List<T> list;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
