// Stand-in for the maker's ad service inside the native scheme library (ads are not rebuilt): its
// sessions hand out the ads of ads.txt (AdsData); an update request is answered at once.
package stub.metrokit;

import com.yandex.metrokit.ads.AdsManager;
import com.yandex.metrokit.ads.features.AdsFeedSession;
import com.yandex.metrokit.ads.features.AdsRouteListSession;
import com.yandex.metrokit.ads.features.AdsSchemeSession;
import com.yandex.metrokit.ads.features.AdsShowcaseSession;
import com.yandex.metrokit.ads.features.internal.AdsFeedSessionBinding;
import com.yandex.metrokit.ads.features.internal.AdsRouteListSessionBinding;
import com.yandex.metrokit.ads.features.internal.AdsSchemeSessionBinding;
import com.yandex.metrokit.ads.features.internal.AdsShowcaseSessionBinding;
import com.yandex.metrokit.ads.internal.AdsManagerBinding;
import com.yandex.metrokit.scheme.data.routing.Route;
import com.yandex.runtime.NativeObject;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(value = AdsManagerBinding.class, callNativeMethodsByDefault = true)
public class ShadowAdsManagerBinding {
    private final List<AdsManager.Listener> listeners = new ArrayList<>();

    @Implementation
    protected static NativeObject createListener(AdsManager.Listener listener) {
        return Native.handle(listener);
    }

    @Implementation
    protected void addListener(AdsManager.Listener listener) {
        listeners.add(listener);
    }

    @Implementation
    protected void removeListener(AdsManager.Listener listener) {
        listeners.remove(listener);
    }

    @Implementation
    protected void requestUpdate() {
        for (AdsManager.Listener listener : new ArrayList<>(listeners)) {
            listener.onUpdate();
        }
    }

    @Implementation
    protected void cancelUpdate() {
    }

    @Implementation
    protected AdsSchemeSession getSchemeSession() {
        return new AdsSchemeSessionBinding(Native.handle(AdsData.get()));
    }

    @Implementation
    protected AdsFeedSession getFeedSession() {
        return new AdsFeedSessionBinding(Native.handle(AdsData.get()));
    }

    @Implementation
    protected AdsShowcaseSession getShowcaseSession() {
        return new AdsShowcaseSessionBinding(Native.handle(AdsData.get()));
    }

    @Implementation
    protected AdsRouteListSession makeRoutesListSession(List<Route> routes) {
        return new AdsRouteListSessionBinding(Native.handle(new ShadowAdsRouteListSessionBinding.Routes(AdsData.get(), routes)));
    }
}
