// Stand-in for the maker's ad SDK (ads are not rebuilt): SelectRouteAdManagerBinding; requests are
// taken and no ad ever comes.
package stub.advertkit;

import com.yandex.advertkit.advert.internal.SelectRouteAdManagerBinding;
import com.yandex.advertkit.advert.ExclusiveLockState;
import com.yandex.advertkit.advert.SelectRouteAdManager;
import com.yandex.advertkit.advert.SelectRouteAdSession;
import stub.metrokit.Native;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = SelectRouteAdManagerBinding.class, callNativeMethodsByDefault = true)
public class ShadowSelectRouteAdManagerBinding {
    @Implementation
    protected SelectRouteAdSession requestAd(com.yandex.mapkit.geometry.Polyline route, com.yandex.mapkit.geometry.Point position, com.yandex.mapkit.geometry.Point from, int routeIndex, int bannersCount, java.util.List<String> bobrTags, String routeIdToExclude, ExclusiveLockState exclusiveLockState, SelectRouteAdSession.SelectRouteAdListener listener) {
        // The listener is never called and the route arguments are ignored, so no route ad ever
        // arrives.
        return new com.yandex.advertkit.advert.internal.SelectRouteAdSessionBinding(Native.handle(null));
    }
}
