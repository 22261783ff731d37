// Stand-in for the maker's ad SDK (ads are not rebuilt): ViaBannerManagerBinding; requests are
// taken and no ad ever comes.
package stub.advertkit;

import com.yandex.advertkit.advert.internal.ViaBannerManagerBinding;
import com.yandex.advertkit.advert.ExclusiveLockState;
import com.yandex.advertkit.advert.ViaBannerManager;
import com.yandex.advertkit.advert.ViaBannerSession;
import stub.metrokit.Native;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = ViaBannerManagerBinding.class, callNativeMethodsByDefault = true)
public class ShadowViaBannerManagerBinding {
    @Implementation
    protected ViaBannerSession requestViaBanner(com.yandex.mapkit.geometry.Polyline polyline, String routeIdToExclude, ExclusiveLockState exclusiveLockState, ViaBannerSession.ViaBannerListener listener) {
        return new com.yandex.advertkit.advert.internal.ViaBannerSessionBinding(Native.handle(null));
    }
}
