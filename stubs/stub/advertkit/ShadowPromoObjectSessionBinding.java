// Stand-in for the maker's ad SDK (ads are not rebuilt): PromoObjectSessionBinding; requests are
// taken and no ad ever comes.
package stub.advertkit;

import com.yandex.advertkit.advert.internal.PromoObjectSessionBinding;
import com.yandex.advertkit.advert.PromoObjectSession;
import stub.metrokit.Native;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = PromoObjectSessionBinding.class, callNativeMethodsByDefault = true)
public class ShadowPromoObjectSessionBinding {
    @Implementation
    protected void cancel() {
    }
}
