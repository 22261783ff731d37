/*
 * Handle to a photo load or seek started by DetailedRideBinding; its only operation is a native
 * cancel on the held handle.
 */
package com.yandex.mrc.internal;

import com.yandex.mrc.RidePhotoLoadingSession;
import com.yandex.runtime.NativeObject;

public class RidePhotoLoadingSessionBinding implements RidePhotoLoadingSession
{
    private final NativeObject nativeObject;

    public RidePhotoLoadingSessionBinding(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native void cancel();
}
