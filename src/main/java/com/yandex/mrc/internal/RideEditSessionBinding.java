/*
 * Handle to a photo deletion started by DetailedRideBinding's delete methods; its only operation
 * is a native cancel.
 */
package com.yandex.mrc.internal;

import com.yandex.mrc.RideEditSession;
import com.yandex.runtime.NativeObject;

public class RideEditSessionBinding implements RideEditSession
{
    private final NativeObject nativeObject;

    public RideEditSessionBinding(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native void cancel();
}
