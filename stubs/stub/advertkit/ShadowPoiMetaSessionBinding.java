// Stand-in for the maker's ad SDK (ads are not rebuilt): PoiMetaSessionBinding; requests are taken
// and no ad ever comes.
package stub.advertkit;

import com.yandex.advertkit.advert.poi.internal.PoiMetaSessionBinding;
import com.yandex.advertkit.advert.poi.PoiMetaSession;
import stub.metrokit.Native;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = PoiMetaSessionBinding.class, callNativeMethodsByDefault = true)
public class ShadowPoiMetaSessionBinding {
    @Implementation
    protected void cancel() {
    }
}
