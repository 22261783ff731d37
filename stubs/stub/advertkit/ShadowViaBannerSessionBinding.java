// Stand-in for the maker's ad SDK (ads are not rebuilt): ViaBannerSessionBinding; requests are
// taken and no ad ever comes.
package stub.advertkit;

import com.yandex.advertkit.advert.internal.ViaBannerSessionBinding;
import com.yandex.advertkit.advert.ViaBannerSession;
import stub.metrokit.Native;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = ViaBannerSessionBinding.class, callNativeMethodsByDefault = true)
public class ShadowViaBannerSessionBinding {
    @Implementation
    protected void cancel() {
    }
}
