package providers

import app.log.Logger2
import com.yandex.metrokit.DebugOptions

/**
 * The scheme library's debug options and the listener that the application adds to them at start:
 * an assertion that fails inside the library's API is logged.
 */
class DebugOptionsHandler(val debugOptions: DebugOptions?) {
    val listener = DebugOptions.Listener {
        Logger2.logMessage("MetroKit API assertion failed")
    }
}
