/*
 * Java face of a native logger. Logging, the standard-writer switch, the validity check, setting
 * and removing the filter, and adding and removing writers are all native methods. Two
 * Subscription fields, one for LogFilter and one for LogWriter, each turn a Java callback into a
 * NativeObject through its own static native factory.
 */
package com.yandex.metrokit.internal;

import com.yandex.metrokit.LogFilter;
import com.yandex.metrokit.LogLevel;
import com.yandex.metrokit.LogWriter;
import com.yandex.metrokit.Logger;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.subscription.Subscription;

public class LoggerBinding implements Logger {
    private final NativeObject nativeObject;

    public LoggerBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native void log(LogLevel logLevel, String logTag, String text);

    @Override
    public native void setIsStdWriterEnabled(boolean enabled);

    @Override
    public native boolean isIsStdWriterEnabled();

    @Override
    public native boolean isValid();

    /**
     * removeFilter takes no argument, unlike removeWriter, which takes the writer to remove.
     */
    @Override
    public native void setFilter(LogFilter filter);

    @Override
    public native void removeFilter();

    @Override
    public native void addWriter(LogWriter writer);

    @Override
    public native void removeWriter(LogWriter writer);

    /**
     * Maps each LogFilter to a native object via toNativeLogFilter. logWriterSubscription below
     * does the same for LogWriter through toNativeLogWriter.
     */
    protected Subscription<LogFilter> logFilterSubscription = new Subscription<LogFilter>() {
        @Override
        public NativeObject createNativeListener(LogFilter logFilter) {
            return LoggerBinding.toNativeLogFilter(logFilter);
        }
    };

    protected Subscription<LogWriter> logWriterSubscription = new Subscription<LogWriter>() {
        @Override
        public NativeObject createNativeListener(LogWriter logWriter) {
            return LoggerBinding.toNativeLogWriter(logWriter);
        }
    };

    /**
     * The converters are public and static, so a filter or writer can be wrapped without a
     * LoggerBinding instance. Each one only forwards to its private native factory.
     */
    public static NativeObject toNativeLogFilter(LogFilter logFilter) {
        return createLogFilter(logFilter);
    }
    private static native NativeObject createLogFilter(LogFilter logFilter);

    public static NativeObject toNativeLogWriter(LogWriter logWriter) {
        return createLogWriter(logWriter);
    }
    private static native NativeObject createLogWriter(LogWriter logWriter);

}
