package ru.yandex.searchlib;

/** Keeps the time of the library's last background work (job, intent, event). */
public class BackgroundLoggerWrapper {

    public volatile long lastTime;

    public void log(long time) {
        lastTime = time;
    }
}
