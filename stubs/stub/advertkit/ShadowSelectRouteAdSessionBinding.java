// Stand-in for the maker's ad SDK (ads are not rebuilt): SelectRouteAdSessionBinding; requests are
// taken and no ad ever comes.
package stub.advertkit;

import com.yandex.advertkit.advert.internal.SelectRouteAdSessionBinding;
import com.yandex.advertkit.advert.SelectRouteAdSession;
import stub.metrokit.Native;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = SelectRouteAdSessionBinding.class, callNativeMethodsByDefault = true)
public class ShadowSelectRouteAdSessionBinding {
    @Implementation
    protected void cancel() {
    }
}
