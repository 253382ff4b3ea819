/*
 * Enumerates application events; code() is the declaration ordinal, so reordering constants
 * changes every code.
 */
package com.vallalia.corp.appcenter.app;

/**
 * 应用相关的事件. <br>
 *
 */
public enum AppEvent {

    startup,

    shutdown,

    server_add,

    server_remove;

    public int code() {
        return ordinal();
    }

    public static AppEvent codeOf(int code) {
        return values()[code];
    }
}
