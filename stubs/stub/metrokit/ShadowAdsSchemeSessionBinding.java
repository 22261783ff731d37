// Stand-in for the maker's ad service inside the native scheme library (ads are not rebuilt): the
// ad placemarks of ads.txt, on the stand-in's one scheme.
package stub.metrokit;

import com.yandex.metrokit.ads.features.SchemeAdItem;
import com.yandex.metrokit.ads.features.internal.AdsSchemeSessionBinding;
import com.yandex.metrokit.scheme_manager.Scheme;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.List;

@Implements(value = AdsSchemeSessionBinding.class, callNativeMethodsByDefault = true)
public class ShadowAdsSchemeSessionBinding {
    @RealObject
    private AdsSchemeSessionBinding real;

    @Implementation
    protected boolean isValid() {
        return true;
    }

    @Implementation
    protected List<SchemeAdItem> items(Scheme scheme) {
        AdsData data = Native.of(real);
        return List.copyOf(data.scheme);
    }
}
