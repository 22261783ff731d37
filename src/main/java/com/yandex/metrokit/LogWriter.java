package com.yandex.metrokit;

/**
 * A destination added to a Logger through addWriter.
 */
public interface LogWriter
{
    // Write the passed message to the log storage with specified params.
    void write(LogLevel level, String tag, String message);

}
