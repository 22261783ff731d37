// Stand-in for the maker's ad SDK (ads are not rebuilt): PoiMetaManagerBinding; requests are taken
// and no ad ever comes.
package stub.advertkit;

import com.yandex.advertkit.advert.poi.internal.PoiMetaManagerBinding;
import com.yandex.advertkit.advert.poi.PoiMetaManager;
import com.yandex.advertkit.advert.poi.PoiMetaSession;
import com.yandex.mapkit.map.VisibleRegion;
import java.util.List;
import stub.metrokit.Native;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = PoiMetaManagerBinding.class, callNativeMethodsByDefault = true)
public class ShadowPoiMetaManagerBinding {
    @Implementation
    protected PoiMetaSession requestMetaPoi(VisibleRegion visibleRegion, float zoom, float azimuth, float tilt, List<String> types, String layerGroups, String adNetworks, String platform, String carrier, String userId, String userType, String consent, String yandexUid, String bannerSource, float radius, String advertUri, PoiMetaSession.PoiMetaListener listener) {
        // The listener is never called and every argument is ignored, so no POI metadata ever
        // arrives.
        return new com.yandex.advertkit.advert.poi.internal.PoiMetaSessionBinding(Native.handle(null));
    }
}
