/*
 * Wraps a native session handle and exposes only cancel, which runs in native code against the
 * handle given to the constructor.
 */
package com.yandex.mrc.internal;

import com.yandex.mrc.WatchDeviceSpaceSession;
import com.yandex.runtime.NativeObject;

public class WatchDeviceSpaceSessionBinding implements WatchDeviceSpaceSession {
    private final NativeObject nativeObject;

    public WatchDeviceSpaceSessionBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native void cancel();
}
