/*
 * Handle to a load of server ride statistics, whose only operation is a native cancel on the held
 * handle.
 */
package com.yandex.mrc.internal;

import com.yandex.mrc.LoadServerRidesStatSession;
import com.yandex.runtime.NativeObject;

public class LoadServerRidesStatSessionBinding implements LoadServerRidesStatSession
{
    private final NativeObject nativeObject;

    public LoadServerRidesStatSessionBinding(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native void cancel();
}
