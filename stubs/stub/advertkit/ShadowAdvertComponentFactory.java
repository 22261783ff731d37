// Stand-in for the maker's ad SDK (ads are not rebuilt): the one ad component.
package stub.advertkit;

import com.yandex.advertkit.advert.AdvertComponent;
import com.yandex.advertkit.advert.AdvertComponentFactory;
import com.yandex.advertkit.advert.internal.AdvertComponentBinding;

import stub.metrokit.Native;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = AdvertComponentFactory.class, callNativeMethodsByDefault = true)
public class ShadowAdvertComponentFactory {
    private static AdvertComponent instance;

    @Implementation
    protected static synchronized AdvertComponent getInstance() {
        if (instance == null) {
            // Made once and never cleared; the real factory's native component is not created.
            instance = new AdvertComponentBinding(Native.handle(null));
        }
        return instance;
    }
}
