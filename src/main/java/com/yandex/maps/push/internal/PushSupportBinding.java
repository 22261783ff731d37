/*
 * Implements PushSupport as a handle over a native object. The constructor stores the handle, and
 * every interface method is native, covering resume and pause calls, client identifiers, API key,
 * account, push token and status. Errors go to a single listener set with setErrorListener, while
 * status change listeners are added and removed. Two Subscription fields each turn one of these
 * listener types into a native listener through its own static factory.
 */
package com.yandex.maps.push.internal;

import com.yandex.maps.push.PushSupportErrorListener;
import com.yandex.maps.push.PushSupportStatusChangeListener;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.subscription.Subscription;

public class PushSupportBinding implements com.yandex.maps.push.PushSupport {
    private final NativeObject nativeObject;
    /**
     * Maps a PushSupportErrorListener to a native listener through createPushSupportErrorListener.
     * It is kept apart from the status subscription because the two listener types use different
     * factories.
     */
    private Subscription<PushSupportErrorListener> pushSupportErrorListenerSubscription = new Subscription<PushSupportErrorListener>() {
        @Override
        public NativeObject createNativeListener(PushSupportErrorListener listener) {
            return createPushSupportErrorListener(listener);
        }
    };
    /**
     * Does the same conversion for PushSupportStatusChangeListener, delegating to
     * createPushSupportStatusChangeListener.
     */
    private Subscription<PushSupportStatusChangeListener> pushSupportStatusChangeListenerSubscription = new Subscription<PushSupportStatusChangeListener>() {
        @Override
        public NativeObject createNativeListener(PushSupportStatusChangeListener listener) {
            return createPushSupportStatusChangeListener(listener);
        }
    };
    /**
     * Takes the native handle and keeps it in a final field. Field initializers have already built
     * both subscriptions before this body runs.
     */
    public PushSupportBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    /** @nodoc */
    @Override
    public native void onResume();

    /** @nodoc */
    @Override
    public native void onPause();

    /** @nodoc */
    @Override
    public native void setClientIdentifiers(String clientId, String clientSecret);

    /** @nodoc */
    @Override
    public native void setAccount(com.yandex.runtime.auth.Account account);

    /** @nodoc */
    @Override
    public native void setErrorListener(com.yandex.maps.push.PushSupportErrorListener errorListener);

    /** @nodoc */
    @Override
    public native com.yandex.maps.push.PushSupportStatus getStatus();

    /** @nodoc */
    @Override
    public native String getToken();

    /** @nodoc */
    @Override
    public native void addStatusChangeListener(com.yandex.maps.push.PushSupportStatusChangeListener statusChangeListener);

    /** @nodoc */
    @Override
    public native void removeStatusChangeListener(com.yandex.maps.push.PushSupportStatusChangeListener statusChangeListener);

    /** @nodoc */
    @Override
    public native void setToken(String token);

    /** @nodoc */
    private static native NativeObject createPushSupportStatusChangeListener(
        com.yandex.maps.push.PushSupportStatusChangeListener listener);

    /** @nodoc */
    @Override
    public native boolean isValid();

    /** @nodoc */
    private static native NativeObject createPushSupportErrorListener(com.yandex.maps.push.PushSupportErrorListener listener);

    /** @nodoc */
    @Override
    public native void setApiKey(String apiKey);
}
