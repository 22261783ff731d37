// Stand-in for the maker's ad SDK (ads are not rebuilt): MetroBannerSessionBinding; cancelling
// stops an answer that has not come yet.
package stub.advertkit;

import com.yandex.advertkit.advert.internal.MetroBannerSessionBinding;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import stub.metrokit.Native;

@Implements(value = MetroBannerSessionBinding.class, callNativeMethodsByDefault = true)
public class ShadowMetroBannerSessionBinding {
    @RealObject
    private MetroBannerSessionBinding real;

    @Implementation
    protected void cancel() {
        Native.Session session = Native.of(real);
        session.cancel();
    }
}
