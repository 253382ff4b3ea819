package qunar.common.alarm.api;

import java.util.Set;

/**
 * Stand-in for the outside alarm API, which no registry serves: only the methods the project calls.
 */
public interface IAlarmService {

    void sendAlarm(String title, String content, Set<String> names, Set<AlarmType> types);

    void sendAllTypeAlarm(String title, String content, Set<String> names);

    void sendRtxAlarm(String content, Set<String> names);

    void sendPhoneAlarm(String content, Set<String> names);

    void sendMailAlarm(String title, String content, Set<String> names);
}
