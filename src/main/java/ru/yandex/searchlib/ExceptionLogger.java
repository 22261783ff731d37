package ru.yandex.searchlib;

/** Receives the throwables the library catches and reports. */
public interface ExceptionLogger {
    void log(Throwable t);
}
