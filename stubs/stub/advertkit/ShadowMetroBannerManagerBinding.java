// Stand-in for the maker's ad SDK (ads are not rebuilt): MetroBannerManagerBinding; requests are
// taken and no ad ever comes.
package stub.advertkit;

import com.yandex.advertkit.advert.internal.MetroBannerManagerBinding;
import com.yandex.advertkit.advert.MetroBannerManager;
import com.yandex.advertkit.advert.MetroBannerSession;
import stub.metrokit.Native;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = MetroBannerManagerBinding.class, callNativeMethodsByDefault = true)
public class ShadowMetroBannerManagerBinding {
    @Implementation
    protected MetroBannerSession requestMetroBanner(java.util.List<com.yandex.mapkit.geometry.Point> points, com.yandex.mapkit.geometry.Point userPosition, MetroBannerSession.MetroBannerListener listener) {
        return new com.yandex.advertkit.advert.internal.MetroBannerSessionBinding(Native.handle(null));
    }
}
