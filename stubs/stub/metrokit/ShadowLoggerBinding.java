// Stand-in for the maker's native scheme library: its logger. Messages that the filter lets
// through go to the added writers, and to the Android log while the standard writer is on.
package stub.metrokit;

import android.util.Log;

import com.yandex.metrokit.LogFilter;
import com.yandex.metrokit.LogLevel;
import com.yandex.metrokit.LogWriter;
import com.yandex.metrokit.internal.LoggerBinding;
import com.yandex.runtime.NativeObject;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(value = LoggerBinding.class, callNativeMethodsByDefault = true)
public class ShadowLoggerBinding {
    private final List<LogWriter> writers = new ArrayList<>();
    private LogFilter filter;
    private boolean stdWriter = true;

    @Implementation
    protected static NativeObject createLogFilter(LogFilter logFilter) {
        return Native.handle(logFilter);
    }

    @Implementation
    protected static NativeObject createLogWriter(LogWriter logWriter) {
        return Native.handle(logWriter);
    }

    @Implementation
    protected void log(LogLevel logLevel, String logTag, String text) {
        if (filter != null && !filter.shouldWrite(logLevel, logTag)) {
            return;
        }
        if (stdWriter) {
            Log.println(Log.INFO, logTag, logLevel + ": " + text);
        }
        for (LogWriter writer : new ArrayList<>(writers)) {
            writer.write(logLevel, logTag, text);
        }
    }

    @Implementation
    protected void setIsStdWriterEnabled(boolean enabled) {
        stdWriter = enabled;
    }

    @Implementation
    protected boolean isIsStdWriterEnabled() {
        return stdWriter;
    }

    @Implementation
    protected boolean isValid() {
        return true;
    }

    @Implementation
    protected void setFilter(LogFilter filter) {
        this.filter = filter;
    }

    @Implementation
    protected void removeFilter() {
        filter = null;
    }

    @Implementation
    protected void addWriter(LogWriter writer) {
        writers.add(writer);
    }

    @Implementation
    protected void removeWriter(LogWriter writer) {
        writers.remove(writer);
    }
}
