/*
 * Presents a session that updates a single scheme to Java. It is returned by
 * SchemeManager.updateScheme for a given SchemeId. Listener registration, validity, completion and
 * cancellation are native methods on the stored handle. Listeners become NativeObjects through
 * wrapListener, which the protected subscription also calls.
 */
package com.yandex.metrokit.scheme_manager.internal;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.subscription.Subscription;

public class SchemeUpdatingSessionBinding implements com.yandex.metrokit.scheme_manager.SchemeUpdatingSession {
    private final NativeObject nativeObject;
    /**
     * Subscription that converts updating-session listeners with wrapListener, so both wrapping
     * routes stay identical.
     */
    protected Subscription<com.yandex.metrokit.scheme_manager.SchemeUpdatingSessionListener> schemeUpdatingSessionListenerSubscription = new Subscription<com.yandex.metrokit.scheme_manager.SchemeUpdatingSessionListener>() {
        @Override
        public NativeObject createNativeListener(com.yandex.metrokit.scheme_manager.SchemeUpdatingSessionListener listener) {
            return wrapListener(listener);
        }
    };

    public SchemeUpdatingSessionBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native boolean isValid();

    /**
     * Static helper that needs no instance. It only calls the native listener factory.
     */
    public static NativeObject wrapListener(com.yandex.metrokit.scheme_manager.SchemeUpdatingSessionListener listener) {
        return createSchemeUpdatingSessionListener(listener);
    }

    private static native NativeObject createSchemeUpdatingSessionListener(com.yandex.metrokit.scheme_manager.SchemeUpdatingSessionListener listener);

    @Override
    public native void addListener(
            com.yandex.metrokit.scheme_manager.SchemeUpdatingSessionListener listener);

    @Override
    public native void removeListener(
            com.yandex.metrokit.scheme_manager.SchemeUpdatingSessionListener listener);

    /**
     * State is read from native code each time. There is no Java copy.
     */
    @Override
    public native boolean isFinished();

    /**
     * Forwarded directly to native code. No Java check prevents cancelling twice or after
     * completion.
     */
    @Override
    public native void cancel();
}
