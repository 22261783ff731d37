// Stand-in for the maker's ad service inside the native scheme library (ads are not rebuilt): an
// ads manager whose updates bring no ads.
package stub.metrokit;

import com.yandex.metrokit.ClientState;
import com.yandex.metrokit.ads.AdsManager;
import com.yandex.metrokit.ads.AdsManagerFactory;
import com.yandex.metrokit.ads.internal.AdsManagerBinding;
import com.yandex.metrokit.scheme_manager.Scheme;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = AdsManagerFactory.class, callNativeMethodsByDefault = true)
public class ShadowAdsManager {
    @Implementation
    protected static AdsManager makeAdsManager(ClientState state, Scheme scheme) {
        return new AdsManagerBinding(Native.handle(null));
    }
}
