package com.yandex.metrokit;

/**
 * Obtained from LoggerFactory. Writers and the filter are added and removed through this
 * interface.
 */
public interface Logger
{
    boolean isValid();
    // Add log message to the log storage with specified params.
    void log(LogLevel level, String tag, String message);
    // Add specialized writer.
    void addWriter(LogWriter logWriter);
    // Remove the writer added earlier.
    void removeWriter(LogWriter logWriter);
    // Set specialized filter. Only one filter can be set.
    void setFilter(LogFilter logFilter);
    // Remove a filter.
    void removeFilter();
    // Switch on/off std output writer.
    void setIsStdWriterEnabled(boolean isStdWriterEnabled);
    /**
     * Reports the state set by setIsStdWriterEnabled.
     */
    boolean isIsStdWriterEnabled();
}
