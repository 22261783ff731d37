/*
 * Java face of a signal verifier created by the indoor entry point, with native start and stop.
 * Results reach callers through SignalVerifierListener subscriptions. The subscription hook
 * converts each listener into a native object with the private static factory.
 */
package com.yandex.mrc.indoor.internal;

import com.yandex.mrc.indoor.SignalVerifier;
import com.yandex.mrc.indoor.SignalVerifierListener;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.subscription.Subscription;

public class SignalVerifierBinding implements SignalVerifier
{
    private final NativeObject nativeObject;

    private native static NativeObject createSignalVerifierListener(SignalVerifierListener listener);
    public SignalVerifierBinding(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native void start();

    @Override
    public native void stop();

    /**
     * The only caller of createSignalVerifierListener, which builds the native counterpart of a
     * Java listener.
     */
    private Subscription<SignalVerifierListener> signalVerifierListenerSubscription =
        new Subscription<SignalVerifierListener>() {
            @Override
            public NativeObject createNativeListener(final SignalVerifierListener listener) {
                return createSignalVerifierListener(listener);
            }
        };

    @Override
    public native void subscribe(SignalVerifierListener listener);

    @Override
    public native void unsubscribe(SignalVerifierListener listener);
}
