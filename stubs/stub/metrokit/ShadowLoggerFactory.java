// Stand-in for the maker's native scheme library: its one logger (ShadowLoggerBinding).
package stub.metrokit;

import com.yandex.metrokit.Logger;
import com.yandex.metrokit.LoggerFactory;
import com.yandex.metrokit.internal.LoggerBinding;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = LoggerFactory.class, callNativeMethodsByDefault = true)
public class ShadowLoggerFactory {
    private static Logger instance;

    @Implementation
    protected static synchronized Logger getLoggerInstance() {
        if (instance == null) {
            instance = new LoggerBinding(Native.handle(null));
        }
        return instance;
    }
}
