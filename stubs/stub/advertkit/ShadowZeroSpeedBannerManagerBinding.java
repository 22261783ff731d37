// Stand-in for the maker's ad SDK (ads are not rebuilt): ZeroSpeedBannerManagerBinding; requests
// are taken and no ad ever comes.
package stub.advertkit;

import com.yandex.advertkit.advert.internal.ZeroSpeedBannerManagerBinding;
import com.yandex.advertkit.advert.ExclusiveLockState;
import com.yandex.advertkit.advert.ZeroSpeedBannerManager;
import com.yandex.advertkit.advert.ZeroSpeedBannerSession;
import stub.metrokit.Native;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = ZeroSpeedBannerManagerBinding.class, callNativeMethodsByDefault = true)
public class ShadowZeroSpeedBannerManagerBinding {
    @Implementation
    protected ZeroSpeedBannerSession requestZeroSpeedBanner(com.yandex.mapkit.geometry.Point stopPoint, com.yandex.mapkit.geometry.Polyline polyline, String routeIdToExclude, ExclusiveLockState exclusiveLockState, ZeroSpeedBannerSession.ZeroSpeedBannerListener listener) {
        // The listener is never called, so no zero-speed banner ever arrives, unlike the real
        // manager.
        return new com.yandex.advertkit.advert.internal.ZeroSpeedBannerSessionBinding(Native.handle(null));
    }
}
