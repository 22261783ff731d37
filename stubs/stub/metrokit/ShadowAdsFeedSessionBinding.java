// Stand-in for the maker's ad service inside the native scheme library (ads are not rebuilt): the
// feed (promo) session, with the feed ads of ads.txt; shows and opens are recorded in AdsData.
package stub.metrokit;

import com.yandex.metrokit.ads.features.AdsFeedItem;
import com.yandex.metrokit.ads.features.PromoId;
import com.yandex.metrokit.ads.features.internal.AdsFeedSessionBinding;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.List;

@Implements(value = AdsFeedSessionBinding.class, callNativeMethodsByDefault = true)
public class ShadowAdsFeedSessionBinding {
    @RealObject
    private AdsFeedSessionBinding real;

    @Implementation
    protected boolean isValid() {
        return true;
    }

    @Implementation
    protected List<AdsFeedItem> getItems() {
        AdsData data = Native.of(real);
        return List.copyOf(data.feed);
    }

    @Implementation
    protected void reportShow(PromoId promoId) {
        AdsData data = Native.of(real);
        data.reports.add("show " + promoId.getValue());
    }

    @Implementation
    protected void reportOpen(PromoId promoId) {
        AdsData data = Native.of(real);
        data.reports.add("open " + promoId.getValue());
    }
}
