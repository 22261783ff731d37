/*
 * Handle to a ride open request, whose only operation is a native cancel on the held handle.
 */
package com.yandex.mrc.internal;

import com.yandex.mrc.OpenRideSession;
import com.yandex.runtime.NativeObject;

public class OpenRideSessionBinding implements OpenRideSession
{
    private final NativeObject nativeObject;

    public OpenRideSessionBinding(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native void cancel();
}
