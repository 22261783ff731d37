package com.yandex.metrokit;

/**
 * Consulted for each message before it is written. A Logger holds one filter at a time.
 */
public interface LogFilter
{
    // Should the passed log message with specified tag and level be written.
    boolean shouldWrite(LogLevel level, String tag);

}
