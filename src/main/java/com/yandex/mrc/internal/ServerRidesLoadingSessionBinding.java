/*
 * Handle to a load of server rides, whose only operation is a native cancel on the held handle.
 */
package com.yandex.mrc.internal;

import com.yandex.mrc.ServerRidesLoadingSession;
import com.yandex.runtime.NativeObject;

public class ServerRidesLoadingSessionBinding implements ServerRidesLoadingSession
{
    private final NativeObject nativeObject;

    public ServerRidesLoadingSessionBinding(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native void cancel();
}
