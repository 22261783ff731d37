// Stand-in for the maker's ad service inside the native scheme library (ads are not rebuilt): the
// routes it was made with, led by the route banners of ads.txt; shows are recorded in AdsData.
package stub.metrokit;

import com.yandex.metrokit.ads.features.AdsBannerItem;
import com.yandex.metrokit.ads.features.AdsRouteItem;
import com.yandex.metrokit.ads.features.PromoId;
import com.yandex.metrokit.ads.features.internal.AdsRouteListSessionBinding;
import com.yandex.metrokit.scheme.data.routing.Route;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.ArrayList;
import java.util.List;

@Implements(value = AdsRouteListSessionBinding.class, callNativeMethodsByDefault = true)
public class ShadowAdsRouteListSessionBinding {
    /** The state behind a route list session's handle. */
    static final class Routes {
        final AdsData data;
        final List<Route> routes;

        Routes(AdsData data, List<Route> routes) {
            this.data = data;
            this.routes = routes;
        }
    }

    @RealObject
    private AdsRouteListSessionBinding real;

    @Implementation
    protected List<AdsRouteItem> getItems() {
        Routes state = Native.of(real);
        List<AdsRouteItem> items = new ArrayList<>();
        for (AdsBannerItem banner : state.data.banners) {
            items.add(AdsRouteItem.fromBanner(banner));
        }
        for (Route route : state.routes) {
            items.add(AdsRouteItem.fromRoute(route));
        }
        return items;
    }

    @Implementation
    protected void reportShow(PromoId promoId) {
        Routes state = Native.of(real);
        state.data.reports.add("show " + promoId.getValue());
    }
}
