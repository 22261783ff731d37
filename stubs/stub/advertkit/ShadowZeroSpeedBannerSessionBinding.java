// Stand-in for the maker's ad SDK (ads are not rebuilt): ZeroSpeedBannerSessionBinding; requests
// are taken and no ad ever comes.
package stub.advertkit;

import com.yandex.advertkit.advert.internal.ZeroSpeedBannerSessionBinding;
import com.yandex.advertkit.advert.ZeroSpeedBannerSession;
import stub.metrokit.Native;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = ZeroSpeedBannerSessionBinding.class, callNativeMethodsByDefault = true)
public class ShadowZeroSpeedBannerSessionBinding {
    @Implementation
    protected void cancel() {
    }
}
