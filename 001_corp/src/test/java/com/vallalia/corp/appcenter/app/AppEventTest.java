/*
 * Checks that every AppEvent survives code() followed by codeOf(), and that server_remove has code
 * 3. It also checks that codeOf throws ArrayIndexOutOfBoundsException for the first code past the
 * last constant.
 */
package com.vallalia.corp.appcenter.app;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AppEventTest {

    @Test
    public void codeRoundTrips() {
        for (AppEvent event : AppEvent.values()) {
            assertEquals(event, AppEvent.codeOf(event.code()));
        }
        assertEquals(3, AppEvent.server_remove.code());
    }

    @Test(expected = ArrayIndexOutOfBoundsException.class)
    public void outOfRangeCodeThrows() {
        AppEvent.codeOf(AppEvent.values().length);
    }
}
