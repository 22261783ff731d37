// Stand-in for the maker's ad service inside the native scheme library (ads are not rebuilt): the
// feed (promo) session, with no items; shows and opens are taken and not reported anywhere.
package stub.metrokit;

import com.yandex.metrokit.ads.features.AdsFeedItem;
import com.yandex.metrokit.ads.features.PromoId;
import com.yandex.metrokit.ads.features.internal.AdsFeedSessionBinding;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;

@Implements(value = AdsFeedSessionBinding.class, callNativeMethodsByDefault = true)
public class ShadowAdsFeedSessionBinding {
    @Implementation
    protected boolean isValid() {
        return true;
    }

    @Implementation
    protected List<AdsFeedItem> getItems() {
        return List.of();
    }

    @Implementation
    protected void reportShow(PromoId promoId) {
    }

    @Implementation
    protected void reportOpen(PromoId promoId) {
    }
}
