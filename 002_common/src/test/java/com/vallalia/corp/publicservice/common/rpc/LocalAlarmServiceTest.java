/*
 * Redirects System.err into a buffer while a LocalAlarmService sends two alarms, then restores it.
 * The test expects each alarm's title, content, names and types in the captured text, and expects
 * sendRtxAlarm to log the title rtx with null types.
 */
package com.vallalia.corp.publicservice.common.rpc;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collections;
import java.util.EnumSet;

import org.junit.Test;

import qunar.common.alarm.api.AlarmType;

public class LocalAlarmServiceTest {

    @Test
    public void sendLogsOneLine() throws Exception {
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        PrintStream old = System.err;
        // Autoflush makes each println reach the buffer without an explicit flush.
        System.setErr(new PrintStream(err, true, "UTF-8"));
        try {
            LocalAlarmService service = new LocalAlarmService();
            service.sendAlarm("t1", "c1", Collections.singleton("bob"), EnumSet.of(AlarmType.MAIL));
            service.sendRtxAlarm("c2", Collections.singleton("amy"));
        } finally {
            // Restored in finally, so a failing send cannot leave later tests writing into this
            // buffer.
            System.setErr(old);
        }
        String log = err.toString("UTF-8");
        assertTrue(log, log.contains("title=t1, content=c1, names=[bob], types=[MAIL]"));
        assertTrue(log, log.contains("title=rtx, content=c2, names=[amy], types=null"));
    }
}
