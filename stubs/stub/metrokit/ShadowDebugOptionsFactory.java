// Stand-in for the maker's native scheme library: its one debug options object.
package stub.metrokit;

import com.yandex.metrokit.DebugOptions;
import com.yandex.metrokit.DebugOptionsFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = DebugOptionsFactory.class, callNativeMethodsByDefault = true)
public class ShadowDebugOptionsFactory {
    @Implementation
    protected static DebugOptions getDebugOptionsInstance() {
        return ShadowDebugOptions.instance();
    }
}
