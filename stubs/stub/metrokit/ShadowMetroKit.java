// Stand-in for the maker's native scheme library: its entry point (MetroKitFactory.builder()).
package stub.metrokit;

import com.yandex.metrokit.metrokit.MetroKitBuilder;
import com.yandex.metrokit.metrokit.MetroKitFactory;
import com.yandex.metrokit.metrokit.internal.MetroKitBuilderBinding;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = MetroKitFactory.class, callNativeMethodsByDefault = true)
public class ShadowMetroKit {
    @Implementation
    protected static MetroKitBuilder builder() {
        return new MetroKitBuilderBinding(Native.handle(null));
    }
}
