/*
 * Presents a session that obtains a single scheme to Java. It is returned by SchemeManager.scheme
 * for a given SchemeId. Lifecycle queries, cancellation and listener registration are native
 * methods on the stored handle. Listeners become NativeObjects through wrapListener, the path the
 * protected subscription also takes.
 */
package com.yandex.metrokit.scheme_manager.internal;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.subscription.Subscription;

public class SchemeObtainmentSessionBinding implements com.yandex.metrokit.scheme_manager.SchemeObtainmentSession {
    private final NativeObject nativeObject;
    /**
     * Routes subscription listener conversion through wrapListener, so there is one wrapping route
     * for obtainment listeners.
     */
    protected Subscription<com.yandex.metrokit.scheme_manager.SchemeObtainmentSessionListener> schemeObtainmentSessionListenerSubscription = new Subscription<com.yandex.metrokit.scheme_manager.SchemeObtainmentSessionListener>() {
        @Override
        public NativeObject createNativeListener(com.yandex.metrokit.scheme_manager.SchemeObtainmentSessionListener listener) {
            return wrapListener(listener);
        }
    };

    public SchemeObtainmentSessionBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native boolean isValid();

    /**
     * Static, so it needs no session. It forwards the listener to the native factory unchanged.
     */
    public static NativeObject wrapListener(com.yandex.metrokit.scheme_manager.SchemeObtainmentSessionListener listener) {
        return createSchemeObtainmentSessionListener(listener);
    }

    private static native NativeObject createSchemeObtainmentSessionListener(com.yandex.metrokit.scheme_manager.SchemeObtainmentSessionListener listener);

    @Override
    public native void addListener(
            com.yandex.metrokit.scheme_manager.SchemeObtainmentSessionListener listener);

    @Override
    public native void removeListener(
            com.yandex.metrokit.scheme_manager.SchemeObtainmentSessionListener listener);

    /**
     * Queried from native code on every call. Java keeps no cached flag.
     */
    @Override
    public native boolean isFinished();

    /**
     * There is no Java state to update, so the effect of cancelling shows only through native
     * calls such as isFinished.
     */
    @Override
    public native void cancel();
}
