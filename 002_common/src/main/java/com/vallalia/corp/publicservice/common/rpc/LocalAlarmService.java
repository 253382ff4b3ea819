/*
 * Stands in for the alarm service during local development by logging each alarm at info level
 * instead of sending it. Every specific method funnels into sendAlarm with null types. The rtx and
 * phone variants take no title, so they log the fixed titles "rtx" and "phone".
 */
package com.vallalia.corp.publicservice.common.rpc;

import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import qunar.common.alarm.api.AlarmType;
import qunar.common.alarm.api.IAlarmService;

/**
 * 本地 开发时 模拟 SendAlarm
 */
public class LocalAlarmService implements IAlarmService {
    private Logger logger = LoggerFactory.getLogger(getClass());
    @Override
    public void sendAlarm(String title, String content, Set<String> names, Set<AlarmType> types) {
        // Nothing is delivered; the names and types only appear in this log line.
        logger.info("报警测试: title={}, content={}, names={}, types={}", title, content, names, types);
    }

    @Override
    public void sendAllTypeAlarm(String title, String content, Set<String> names) {
        sendAlarm(title, content, names, null);
    }

    @Override
    public void sendRtxAlarm(String content, Set<String> names) {
        sendAlarm("rtx", content, names, null);
    }

    @Override
    public void sendPhoneAlarm(String content, Set<String> names) {
        sendAlarm("phone", content, names, null);
    }

    @Override
    public void sendMailAlarm(String title, String content, Set<String> names) {
        sendAlarm(title, content, names, null);
    }
}
