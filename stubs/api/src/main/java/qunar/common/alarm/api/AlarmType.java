package qunar.common.alarm.api;

/**
 * Stand-in for the outside alarm API: the channels that the send*Alarm methods name.
 */
public enum AlarmType {
    RTX, PHONE, MAIL
}
