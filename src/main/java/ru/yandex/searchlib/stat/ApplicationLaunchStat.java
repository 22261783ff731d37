package ru.yandex.searchlib.stat;

/** Reports that the library launched an application (kind, application, source, intent). */
public interface ApplicationLaunchStat {
    void logLaunch(String kind, String application, String source, String intent);
}
