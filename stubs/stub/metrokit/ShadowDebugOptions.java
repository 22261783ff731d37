// Stand-in for the maker's native scheme library: its debug options (the renderer's tile
// highlighting switch, kept; the stand-in fails no API assertion to report).
package stub.metrokit;

import com.yandex.metrokit.DebugOptions;
import com.yandex.metrokit.internal.DebugOptionsBinding;
import com.yandex.runtime.NativeObject;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = DebugOptionsBinding.class, callNativeMethodsByDefault = true)
public class ShadowDebugOptions {
    private static DebugOptions instance;
    private boolean tileHighlighting;

    /** DebugOptionsFactory.getDebugOptionsInstance(), see ShadowDebugOptionsFactory. */
    static synchronized DebugOptions instance() {
        if (instance == null) {
            instance = new DebugOptionsBinding(Native.handle(null));
        }
        return instance;
    }

    @Implementation
    protected static NativeObject createListener(DebugOptions.Listener listener) {
        return Native.handle(listener);
    }

    @Implementation
    protected void setTileHighlightingEnabled(boolean enabled) {
        tileHighlighting = enabled;
    }

    @Implementation
    protected boolean isIsTileHighlightingEnabled() {
        return tileHighlighting;
    }

    @Implementation
    protected boolean isValid() {
        return true;
    }

    @Implementation
    protected void addListener(DebugOptions.Listener listener) {
    }

    @Implementation
    protected void removeListener(DebugOptions.Listener listener) {
    }
}
