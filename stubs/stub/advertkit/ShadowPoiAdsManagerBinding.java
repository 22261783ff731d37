// Stand-in for the maker's ad SDK (ads are not rebuilt): PoiAdsManagerBinding; requests are taken
// and no ad ever comes.
package stub.advertkit;

import com.yandex.advertkit.advert.poi.internal.PoiAdsManagerBinding;
import com.yandex.advertkit.advert.poi.PoiAdsManager;
import com.yandex.advertkit.advert.poi.PoiAdsSession;
import com.yandex.mapkit.map.VisibleRegion;
import java.util.List;
import stub.metrokit.Native;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = PoiAdsManagerBinding.class, callNativeMethodsByDefault = true)
public class ShadowPoiAdsManagerBinding {
    @Implementation
    protected PoiAdsSession requestAdvertPoi(VisibleRegion region, float metersPerPixel, float zoom, float tilt, List<String> flavors, String layerGroups, String adNetworks, String platform, String carrier, String userId, String userType, PoiAdsSession.PoiAdsListener listener) {
        // The listener is never called, so no POI ad ever arrives, unlike the real manager.
        return new com.yandex.advertkit.advert.poi.internal.PoiAdsSessionBinding(Native.handle(null));
    }
}
