/*
 * Presents a session that refreshes the scheme list to Java. It is the object returned by
 * SchemeManager.updateSchemeList. Listener registration, validity, completion and cancellation are
 * native methods on the stored handle. Java listeners become NativeObjects through wrapListener,
 * which the protected subscription also calls.
 */
package com.yandex.metrokit.scheme_manager.internal;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.subscription.Subscription;

public class SchemeListUpdatingSessionBinding implements com.yandex.metrokit.scheme_manager.SchemeListUpdatingSession {
    private final NativeObject nativeObject;
    /**
     * Subscription that delegates listener conversion to wrapListener. This keeps subscribed
     * listeners and directly wrapped ones on one path.
     */
    protected Subscription<com.yandex.metrokit.scheme_manager.SchemeListUpdatingSessionListener> schemeListUpdatingSessionListenerSubscription = new Subscription<com.yandex.metrokit.scheme_manager.SchemeListUpdatingSessionListener>() {
        @Override
        public NativeObject createNativeListener(com.yandex.metrokit.scheme_manager.SchemeListUpdatingSessionListener listener) {
            return wrapListener(listener);
        }
    };

    public SchemeListUpdatingSessionBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native boolean isValid();

    /**
     * Public static wrapper, usable without an instance. It performs no work beyond calling the
     * native factory.
     */
    public static NativeObject wrapListener(com.yandex.metrokit.scheme_manager.SchemeListUpdatingSessionListener listener) {
        return createSchemeListUpdatingSessionListener(listener);
    }

    private static native NativeObject createSchemeListUpdatingSessionListener(com.yandex.metrokit.scheme_manager.SchemeListUpdatingSessionListener listener);

    @Override
    public native void addListener(
            com.yandex.metrokit.scheme_manager.SchemeListUpdatingSessionListener listener);

    @Override
    public native void removeListener(
            com.yandex.metrokit.scheme_manager.SchemeListUpdatingSessionListener listener);

    /**
     * Completion state lives only on the native side. Nothing is stored in Java.
     */
    @Override
    public native boolean isFinished();

    /**
     * There is no Java-side guard here. Repeated calls or calls after completion reach native code
     * unchanged.
     */
    @Override
    public native void cancel();
}
