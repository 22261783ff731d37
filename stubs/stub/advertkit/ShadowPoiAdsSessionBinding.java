// Stand-in for the maker's ad SDK (ads are not rebuilt): PoiAdsSessionBinding; requests are taken
// and no ad ever comes.
package stub.advertkit;

import com.yandex.advertkit.advert.poi.internal.PoiAdsSessionBinding;
import com.yandex.advertkit.advert.poi.PoiAdsSession;
import stub.metrokit.Native;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = PoiAdsSessionBinding.class, callNativeMethodsByDefault = true)
public class ShadowPoiAdsSessionBinding {
    @Implementation
    protected void cancel() {
    }
}
