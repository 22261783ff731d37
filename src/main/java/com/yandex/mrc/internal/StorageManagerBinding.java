/*
 * Native-backed storage manager. watchDeviceSpace starts a WatchDeviceSpaceSession from a listener
 * and a long threshold, and isValid reports validity from native code.
 */
package com.yandex.mrc.internal;

import com.yandex.mrc.StorageManager;
import com.yandex.mrc.WatchDeviceSpaceSession;
import com.yandex.runtime.NativeObject;

public class StorageManagerBinding implements StorageManager {
    private final NativeObject nativeObject;

    public StorageManagerBinding(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native boolean isValid();

    @Override
    public native WatchDeviceSpaceSession watchDeviceSpace(WatchDeviceSpaceSession.WatchDeviceSpaceSessionListener listener, long threshold);

}
