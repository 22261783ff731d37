// Stand-in for the maker's ad SDK (ads are not rebuilt): MetroBannerManagerBinding; a request is
// answered on the main thread with the billboard of ads.txt (stub.metrokit.AdsData), if it holds
// one, unless the session is cancelled first.
package stub.advertkit;

import com.yandex.advertkit.advert.MetroBannerSession;
import com.yandex.advertkit.advert.internal.MetroBannerManagerBinding;
import com.yandex.mapkit.GeoObject;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;

import stub.metrokit.AdsData;
import stub.metrokit.Native;

@Implements(value = MetroBannerManagerBinding.class, callNativeMethodsByDefault = true)
public class ShadowMetroBannerManagerBinding {
    @Implementation
    protected MetroBannerSession requestMetroBanner(List<com.yandex.mapkit.geometry.Point> points, com.yandex.mapkit.geometry.Point userPosition, MetroBannerSession.MetroBannerListener listener) {
        List<GeoObject> billboards = AdsData.get().billboards();
        Native.Session session = new Native.Session(it -> {
            if (!billboards.isEmpty()) {
                ((MetroBannerSession.MetroBannerListener) it).onMetroBanner(billboards.get(0));
            }
        });
        session.addListener(listener);
        return new com.yandex.advertkit.advert.internal.MetroBannerSessionBinding(Native.handle(session));
    }
}
