// Stand-in for the maker's ad service inside the native scheme library (ads are not rebuilt): the
// showcase banners of ads.txt.
package stub.metrokit;

import com.yandex.metrokit.ads.features.ShowcaseAdItem;
import com.yandex.metrokit.ads.features.internal.AdsShowcaseSessionBinding;
import com.yandex.metrokit.scheme.SchemeId;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.List;

@Implements(value = AdsShowcaseSessionBinding.class, callNativeMethodsByDefault = true)
public class ShadowAdsShowcaseSessionBinding {
    @RealObject
    private AdsShowcaseSessionBinding real;

    @Implementation
    protected boolean isValid() {
        return true;
    }

    @Implementation
    protected List<ShowcaseAdItem> items(SchemeId schemeId) {
        AdsData data = Native.of(real);
        return List.copyOf(data.showcase);
    }
}
