/*
 * Holds the native handle of a pin object edit started on an assignment and lets the caller cancel
 * that edit through a native call.
 */
package com.yandex.mrc.pedestrian.internal;

import com.yandex.mrc.pedestrian.PinObjectEditSession;
import com.yandex.runtime.NativeObject;

public class PinObjectEditSessionBinding implements PinObjectEditSession {
    public PinObjectEditSessionBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native void cancel();

    private final NativeObject nativeObject;
}
