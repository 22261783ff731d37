/*
 * Handle to a local ride deletion request, whose only operation is a native cancel on the held
 * handle.
 */
package com.yandex.mrc.internal;

import com.yandex.mrc.DeleteLocalRideSession;
import com.yandex.runtime.NativeObject;

public class DeleteLocalRideSessionBinding implements DeleteLocalRideSession
{
    private final NativeObject nativeObject;

    public DeleteLocalRideSessionBinding(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native void cancel();
}
