// Stand-in for the maker's ad service inside the native scheme library (ads are not rebuilt): no
// ads among the routes.
package stub.metrokit;

import com.yandex.metrokit.ads.features.AdsRouteItem;
import com.yandex.metrokit.ads.features.PromoId;
import com.yandex.metrokit.ads.features.internal.AdsRouteListSessionBinding;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;

@Implements(value = AdsRouteListSessionBinding.class, callNativeMethodsByDefault = true)
public class ShadowAdsRouteListSessionBinding {
    @Implementation
    protected List<AdsRouteItem> getItems() {
        return List.of();
    }

    @Implementation
    protected void reportShow(PromoId promoId) {
    }
}
