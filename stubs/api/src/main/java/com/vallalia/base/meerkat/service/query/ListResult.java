package com.vallalia.base.meerkat.service.query;

import java.io.Serializable;
import java.util.List;

/**
 * Stand-in for the outside query API: one page's items and the total count.
 */
public class ListResult<T> implements Serializable {
    private static final long serialVersionUID = 1L;

    private final List<T> items;
    private final int total;

    public ListResult(List<T> items, int total) {
        this.items = items;
        this.total = total;
    }

    public List<T> getItems() {
        return items;
    }

    public int getTotal() {
        return total;
    }

    @Override
    public String toString() {
        return "ListResult{items=" + items + ", total=" + total + '}';
    }
}
