package com.vallalia.base.meerkat.service.query;

/**
 * Stand-in for the outside query API: a page window over a list.
 */
public class ListQuery<T> extends Query {
    private static final long serialVersionUID = 1L;

    private final int offset;
    private final int limit;

    public ListQuery(int offset, int limit) {
        this.offset = offset;
        this.limit = limit;
    }

    public int getOffset() {
        return offset;
    }

    public int getLimit() {
        return limit;
    }
}
