// Stand-in for the maker's ad service inside the native scheme library (ads are not rebuilt): no
// showcase banners.
package stub.metrokit;

import com.yandex.metrokit.ads.features.ShowcaseAdItem;
import com.yandex.metrokit.ads.features.internal.AdsShowcaseSessionBinding;
import com.yandex.metrokit.scheme.SchemeId;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;

@Implements(value = AdsShowcaseSessionBinding.class, callNativeMethodsByDefault = true)
public class ShadowAdsShowcaseSessionBinding {
    @Implementation
    protected boolean isValid() {
        return true;
    }

    @Implementation
    protected List<ShowcaseAdItem> items(SchemeId schemeId) {
        return List.of();
    }
}
