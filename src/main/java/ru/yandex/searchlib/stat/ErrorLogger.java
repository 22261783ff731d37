package ru.yandex.searchlib.stat;

/** Where the older widget settings screen logs a failure, with its message. */
public interface ErrorLogger {
    void log(String message, Throwable throwable);
}
