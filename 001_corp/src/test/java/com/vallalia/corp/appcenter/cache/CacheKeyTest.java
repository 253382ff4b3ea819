/*
 * Pins the exact string that CacheKey.build returns for a prefix. For example, "x" with ("srv",
 * "code", "a1", "port", 80) gives x, a colon, srv, then _code:a1 and _port:80.
 */
package com.vallalia.corp.appcenter.cache;

import static org.junit.Assert.assertEquals;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class CacheKeyTest {

    @Test
    public void keyValueArgsAndOddCount() {
        assertEquals("x:srv_code:a1_port:80", new CacheKey("srv", "code", "a1", "port", 80).build("x"));
        // With an odd argument count, the last key is kept bare, with no colon and no value.
        assertEquals("x:srv_code:a1_port", new CacheKey("srv", "code", "a1", "port").build("x"));
    }

    @Test
    public void oneMap() {
        // LinkedHashMap keeps insertion order, so the pairs come out in the order the expected
        // string assumes.
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        map.put("code", "a1");
        map.put("port", 80);
        assertEquals("x:srv_code:a1_port:80", new CacheKey("srv", map).build("x"));
    }
}
