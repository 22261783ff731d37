// Stand-in for the maker's ad SDK (ads are not rebuilt): PromoObjectManagerBinding; requests are
// taken and no ad ever comes.
package stub.advertkit;

import com.yandex.advertkit.advert.internal.PromoObjectManagerBinding;
import com.yandex.advertkit.advert.PromoObjectManager;
import com.yandex.advertkit.advert.PromoObjectSession;
import stub.metrokit.Native;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = PromoObjectManagerBinding.class, callNativeMethodsByDefault = true)
public class ShadowPromoObjectManagerBinding {
    @Implementation
    protected PromoObjectSession requestPromoObject(com.yandex.mapkit.geometry.Point position, PromoObjectSession.PromoObjectListener listener) {
        return new com.yandex.advertkit.advert.internal.PromoObjectSessionBinding(Native.handle(null));
    }
}
