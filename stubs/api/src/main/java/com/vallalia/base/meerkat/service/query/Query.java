package com.vallalia.base.meerkat.service.query;

import java.io.Serializable;

/**
 * Stand-in for the outside query API, which no registry serves.
 */
public class Query implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The data source that a lookup may use.
     */
    public enum From {
        CACHE, DB
    }
}
