/*
 * Java face of native debug options. Setting and querying tile highlighting, the validity check
 * and listener add and remove all run in native code. Java listeners are converted to NativeObject
 * handles through toNativeListener and the private native createListener.
 */
package com.yandex.metrokit.internal;

import com.yandex.metrokit.DebugOptions;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.subscription.Subscription;

public class DebugOptionsBinding implements DebugOptions {
    private final NativeObject nativeObject;

    public DebugOptionsBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native void setTileHighlightingEnabled(boolean enabled);

    /**
     * The getter keeps the doubled "isIs" prefix because it must match the DebugOptions interface
     * it overrides.
     */
    @Override
    public native boolean isIsTileHighlightingEnabled();

    @Override
    public native boolean isValid();

    /**
     * Subscription whose only override converts each Listener it is given by delegating to
     * toNativeListener.
     */
    protected Subscription<Listener> listenerSubscription = new Subscription<Listener>() {
        @Override
        public NativeObject createNativeListener(Listener listener) {
            return DebugOptionsBinding.toNativeListener(listener);
        }
    };

    public static NativeObject toNativeListener(Listener listener) {
        return createListener(listener);
    }
    private static native NativeObject createListener(Listener listener);

    @Override
    public native void addListener(Listener listener);

    @Override
    public native void removeListener(Listener listener);

}
