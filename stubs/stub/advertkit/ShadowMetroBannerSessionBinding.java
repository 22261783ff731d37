// Stand-in for the maker's ad SDK (ads are not rebuilt): MetroBannerSessionBinding; requests are
// taken and no ad ever comes.
package stub.advertkit;

import com.yandex.advertkit.advert.internal.MetroBannerSessionBinding;
import com.yandex.advertkit.advert.MetroBannerSession;
import stub.metrokit.Native;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = MetroBannerSessionBinding.class, callNativeMethodsByDefault = true)
public class ShadowMetroBannerSessionBinding {
    @Implementation
    protected void cancel() {
    }
}
