// Stand-in for the maker's ad service inside the native scheme library (ads are not rebuilt): no
// ad placemarks on the scheme.
package stub.metrokit;

import com.yandex.metrokit.ads.features.SchemeAdItem;
import com.yandex.metrokit.ads.features.internal.AdsSchemeSessionBinding;
import com.yandex.metrokit.scheme_manager.Scheme;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;

@Implements(value = AdsSchemeSessionBinding.class, callNativeMethodsByDefault = true)
public class ShadowAdsSchemeSessionBinding {
    @Implementation
    protected boolean isValid() {
        return true;
    }

    @Implementation
    protected List<SchemeAdItem> items(Scheme scheme) {
        return List.of();
    }
}
