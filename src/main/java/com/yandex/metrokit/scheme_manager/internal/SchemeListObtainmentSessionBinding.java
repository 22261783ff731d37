/*
 * Presents a session that obtains the scheme list to Java. Its lifecycle methods (validity,
 * finished state, cancel) and listener registration are all native calls on the stored handle.
 * Listeners reach native code as NativeObjects made by wrapListener, the same route the protected
 * subscription uses. SchemeManager.schemeList returns this session type.
 */
package com.yandex.metrokit.scheme_manager.internal;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.subscription.Subscription;

public class SchemeListObtainmentSessionBinding implements com.yandex.metrokit.scheme_manager.SchemeListObtainmentSession {
    private final NativeObject nativeObject;
    /**
     * Turns each subscribed list-obtainment listener into a native listener by way of
     * wrapListener.
     */
    protected Subscription<com.yandex.metrokit.scheme_manager.SchemeListObtainmentSessionListener> schemeListObtainmentSessionListenerSubscription = new Subscription<com.yandex.metrokit.scheme_manager.SchemeListObtainmentSessionListener>() {
        @Override
        public NativeObject createNativeListener(com.yandex.metrokit.scheme_manager.SchemeListObtainmentSessionListener listener) {
            return wrapListener(listener);
        }
    };

    public SchemeListObtainmentSessionBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native boolean isValid();

    /**
     * Static entry point for wrapping a listener with no session at hand. It passes the listener
     * straight to the native factory.
     */
    public static NativeObject wrapListener(com.yandex.metrokit.scheme_manager.SchemeListObtainmentSessionListener listener) {
        return createSchemeListObtainmentSessionListener(listener);
    }

    private static native NativeObject createSchemeListObtainmentSessionListener(com.yandex.metrokit.scheme_manager.SchemeListObtainmentSessionListener listener);

    @Override
    public native void addListener(
            com.yandex.metrokit.scheme_manager.SchemeListObtainmentSessionListener listener);

    @Override
    public native void removeListener(
            com.yandex.metrokit.scheme_manager.SchemeListObtainmentSessionListener listener);

    /**
     * Each call queries native state. No result is cached on the Java side.
     */
    @Override
    public native boolean isFinished();

    /**
     * Java does not check isFinished before calling cancel, so cancelling a finished session is
     * handled entirely by native code.
     */
    @Override
    public native void cancel();
}
