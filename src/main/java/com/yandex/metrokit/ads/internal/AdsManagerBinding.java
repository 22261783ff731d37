/*
 * Java face of the native ads manager. Update requests and cancels run in native code, as do the
 * getters for the scheme, feed and showcase sessions and makeRoutesListSession for a list of
 * routes. Listeners are added and removed natively, and a Java Listener is turned into a
 * NativeObject through createListener.
 */
package com.yandex.metrokit.ads.internal;

import com.yandex.metrokit.ads.AdsManager;
import com.yandex.metrokit.ads.features.AdsFeedSession;
import com.yandex.metrokit.ads.features.AdsRouteListSession;
import com.yandex.metrokit.ads.features.AdsSchemeSession;
import com.yandex.metrokit.ads.features.AdsShowcaseSession;
import com.yandex.metrokit.scheme.data.routing.Route;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.subscription.Subscription;

public class AdsManagerBinding implements AdsManager {
    private final NativeObject nativeObject;

    public AdsManagerBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native void requestUpdate();

    @Override
    public native void cancelUpdate();

    @Override
    public native AdsSchemeSession getSchemeSession();

    @Override
    public native AdsFeedSession getFeedSession();

    @Override
    public native AdsShowcaseSession getShowcaseSession();

    @Override
    public native AdsRouteListSession makeRoutesListSession(java.util.List<Route> routes);

    /**
     * Subscription subclass with a single override, which turns a Listener into a NativeObject by
     * delegating to toNativeListener. The field is protected and is set once when the binding is
     * constructed.
     */
    protected Subscription<Listener> listenerSubscription = new Subscription<Listener>() {
        @Override
        public NativeObject createNativeListener(Listener listener) {
            return AdsManagerBinding.toNativeListener(listener);
        }
    };

    /**
     * Public and static, so code outside this class can convert a listener without an instance. It
     * only forwards to the private native createListener.
     */
    public static NativeObject toNativeListener(Listener listener) {
        return createListener(listener);
    }
    private static native NativeObject createListener(Listener listener);

    @Override
    public native void addListener(Listener listener);

    @Override
    public native void removeListener(Listener listener);

}
