/*
 * Severity levels passed to Logger, LogWriter and LogFilter calls.
 */
package com.yandex.metrokit;

public enum LogLevel
{
    ERROR, WARNING, DEBUG, INFO;
}
