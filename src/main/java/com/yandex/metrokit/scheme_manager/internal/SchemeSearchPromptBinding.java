/*
 * Presents a search prompt for one scheme to Java. It provides station suggestions (nearest,
 * bookmarked, most used) and the last routing request, all as native calls on the stored handle.
 * The nearest-station search is started and stopped explicitly. Listeners are wrapped into
 * NativeObjects through wrapListener, which the protected subscription also uses.
 */
package com.yandex.metrokit.scheme_manager.internal;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.subscription.Subscription;

public class SchemeSearchPromptBinding implements com.yandex.metrokit.scheme_manager.SchemeSearchPrompt {
    private final NativeObject nativeObject;
    /**
     * Wraps subscribed search prompt listeners by calling wrapListener, the same as any direct
     * wrapping.
     */
    protected Subscription<com.yandex.metrokit.scheme_manager.SchemeSearchPromptListener> schemeSearchPromptListenerSubscription = new Subscription<com.yandex.metrokit.scheme_manager.SchemeSearchPromptListener>() {
        @Override
        public NativeObject createNativeListener(com.yandex.metrokit.scheme_manager.SchemeSearchPromptListener listener) {
            return wrapListener(listener);
        }
    };

    public SchemeSearchPromptBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native boolean isValid();

    /**
     * Public static, so wrapping needs no prompt instance. It does nothing beyond the native
     * factory call.
     */
    public static NativeObject wrapListener(com.yandex.metrokit.scheme_manager.SchemeSearchPromptListener listener) {
        return createSchemeSearchPromptListener(listener);
    }

    private static native NativeObject createSchemeSearchPromptListener(com.yandex.metrokit.scheme_manager.SchemeSearchPromptListener listener);

    @Override
    public native void addListener(com.yandex.metrokit.scheme_manager.SchemeSearchPromptListener listener);

    @Override
    public native void removeListener(com.yandex.metrokit.scheme_manager.SchemeSearchPromptListener listener);

    /**
     * Returns whatever the native side currently holds. Java keeps no list, so the result can
     * change between calls, for example while a nearest-station search is running.
     */
    @Override
    public native java.util.List<com.yandex.metrokit.scheme.data.NearestStation> nearestStations();

    @Override
    public native java.util.List<com.yandex.metrokit.scheme.data.StationDisplayItem> bookmarkedStations();

    /**
     * Java does not track whether a search is active. Starting twice, or stopping without a start,
     * is handled only by native code.
     */
    @Override
    public native void startSearchForNearestStations();

    @Override
    public native void stopSearchForNearestStations();

    @Override
    public native java.util.List<com.yandex.metrokit.scheme.data.StationDisplayItem> mostUsedStations();

    /**
     * The result comes straight from native code, and no Java-side default is substituted.
     */
    @Override
    public native com.yandex.metrokit.scheme.data.routing.RoutingRequest lastRoutingRequest();
}
