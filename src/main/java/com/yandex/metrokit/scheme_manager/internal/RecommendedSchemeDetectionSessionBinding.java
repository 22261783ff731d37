/*
 * Presents a recommended-scheme detection session to Java by forwarding each interface method to a
 * native implementation tied to the NativeObject handle. A Java listener becomes a NativeObject
 * through wrapListener, which calls a static native factory. The protected subscription sends its
 * own listener conversions down that same path. Java holds no state here except the handle set in
 * the constructor.
 */
package com.yandex.metrokit.scheme_manager.internal;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.subscription.Subscription;

public class RecommendedSchemeDetectionSessionBinding implements com.yandex.metrokit.scheme_manager.RecommendedSchemeDetectionSession {
    /**
     * Handle to the native counterpart. It is set once in the constructor and never reassigned.
     */
    private final NativeObject nativeObject;
    /**
     * Converts listeners for subscription use by calling wrapListener, so a listener wrapped here
     * matches one wrapped directly. The field is protected and not final, so a subclass can
     * replace it.
     */
    protected Subscription<com.yandex.metrokit.scheme_manager.RecommendedSchemeDetectionSessionListener> recommendedSchemeDetectionSessionListenerSubscription = new Subscription<com.yandex.metrokit.scheme_manager.RecommendedSchemeDetectionSessionListener>() {
        @Override
        public NativeObject createNativeListener(com.yandex.metrokit.scheme_manager.RecommendedSchemeDetectionSessionListener listener) {
            return wrapListener(listener);
        }
    };

    public RecommendedSchemeDetectionSessionBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native boolean isValid();

    /**
     * Static, so a listener can be converted without a session instance. It only forwards to the
     * native factory and adds no checks, including for null.
     */
    public static NativeObject wrapListener(com.yandex.metrokit.scheme_manager.RecommendedSchemeDetectionSessionListener listener) {
        return createRecommendedSchemeDetectionSessionListener(listener);
    }

    private static native NativeObject createRecommendedSchemeDetectionSessionListener(com.yandex.metrokit.scheme_manager.RecommendedSchemeDetectionSessionListener listener);

    @Override
    public native void addListener(
            com.yandex.metrokit.scheme_manager.RecommendedSchemeDetectionSessionListener listener);

    @Override
    public native void removeListener(
            com.yandex.metrokit.scheme_manager.RecommendedSchemeDetectionSessionListener listener);

    /**
     * No finished flag is kept in Java, so every call asks the native side.
     */
    @Override
    public native boolean isFinished();

    @Override
    public native void cancel();
}
