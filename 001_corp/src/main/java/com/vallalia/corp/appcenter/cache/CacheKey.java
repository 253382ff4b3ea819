/*
 * Builds string cache keys by prefixing an app name and subject to either one map's entries or
 * positional arguments paired as key and value.
 */
package com.vallalia.corp.appcenter.cache;

import java.util.Map;
import java.util.Set;

/**
 * 生成缓存key的辅助工具类. 以如下形式生成：${app}:${subject}_${arg0}:${arg1}_${arg2}:${arg3}...<br>
 * 或者(首选)：${app}:${subject}_${key0}:${value0}_${key1}:${value1}...
 *
 */
public class CacheKey {

    private final String subject;

    private final Object[] args;

    public CacheKey(String subject, Object... args) {
        this.subject = subject;
        this.args = args;
    }

    public String build(String app) {
        StringBuilder sb = new StringBuilder(app).append(':').append(subject);
        // A lone Map argument is expanded into _key:value pairs in its iteration order.
        if (args.length == 1 && args[0] instanceof Map) {
            for (Map.Entry<Object, Object> e : (Set<Map.Entry<Object, Object>>) ((Map) args[0]).entrySet()) {
                sb.append('_');
                sb.append(e.getKey()).append(':').append(e.getValue());
            }
        } else {
            int i = 0;
            for (Object o : args) {
                // Even positions get '_' and odd ones ':', so app x, subject s and args (a, 1, b)
                // give x:s_a:1_b.
                sb.append(i++ % 2 == 0 ? '_' : ':');
                sb.append(o);
            }
        }
        return sb.toString();
    }
}
