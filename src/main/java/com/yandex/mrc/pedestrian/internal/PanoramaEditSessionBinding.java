/*
 * Holds the native handle of a panorama edit started on an assignment and lets the caller cancel
 * that edit through a native call.
 */
package com.yandex.mrc.pedestrian.internal;

import com.yandex.mrc.pedestrian.PanoramaEditSession;
import com.yandex.runtime.NativeObject;

public class PanoramaEditSessionBinding implements PanoramaEditSession {
    public PanoramaEditSessionBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native void cancel();

    private final NativeObject nativeObject;
}
