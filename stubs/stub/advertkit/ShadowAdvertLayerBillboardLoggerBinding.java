// Stand-in for the maker's ad SDK (ads are not rebuilt): AdvertLayerBillboardLoggerBinding; events
// are taken and reported nowhere (the icon pin events are kept in iconPinEvents, for the tests;
// static, so a test clears it by hand).
package stub.advertkit;

import com.yandex.advertkit.advert.internal.AdvertLayerBillboardLoggerBinding;
import com.yandex.advertkit.advert.AdvertLayerBillboardLogger;
import stub.metrokit.Native;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = AdvertLayerBillboardLoggerBinding.class, callNativeMethodsByDefault = true)
public class ShadowAdvertLayerBillboardLoggerBinding {
    public static final List<List<String>> iconPinEvents = new CopyOnWriteArrayList<>();

    @Implementation
    protected void logAdvertEvent(String category, String action, String label, String route_id) {
    }

    @Implementation
    protected void logAdvertAction(String action, com.yandex.mapkit.GeoObject response) {
    }

    @Implementation
    protected void logBannerShow(com.yandex.mapkit.GeoObject response, boolean show) {
    }

    @Implementation
    protected void logBannerClick(com.yandex.mapkit.GeoObject response) {
    }

    @Implementation
    protected void logRouteVia(com.yandex.mapkit.GeoObject response) {
    }

    @Implementation
    protected void logRoutePinClick(com.yandex.mapkit.GeoObject response) {
    }

    @Implementation
    protected void logIconPinEvent(String eventId, String pinId, String bannerId) {
        // Only icon pin events are kept, as a list of the three ids; every other event is dropped,
        // where the real logger reports it.
        iconPinEvents.add(List.of(eventId, pinId, bannerId));
    }

    @Implementation
    protected void logRoutePinShow(com.yandex.mapkit.GeoObject response, boolean show) {
    }

    @Implementation
    protected void logStoryButtonClick(com.yandex.mapkit.GeoObject response) {
    }

    @Implementation
    protected void logStoryShow(com.yandex.mapkit.GeoObject response) {
    }
}
