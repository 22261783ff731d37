/*
 * Handle to a server ride deletion request, whose only operation is a native cancel on the held
 * handle.
 */
package com.yandex.mrc.internal;

import com.yandex.mrc.DeleteServerRideSession;
import com.yandex.runtime.NativeObject;

public class DeleteServerRideSessionBinding implements DeleteServerRideSession
{
    private final NativeObject nativeObject;

    public DeleteServerRideSessionBinding(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native void cancel();
}
