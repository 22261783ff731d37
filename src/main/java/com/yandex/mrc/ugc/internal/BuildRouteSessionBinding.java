/*
 * Wraps a native route-building request so a caller can cancel it, or retry it with a
 * BuildRouteListener. Both calls are native and act on the handle fixed at construction.
 */
package com.yandex.mrc.ugc.internal;

import com.yandex.mrc.ugc.BuildRouteSession;
import com.yandex.runtime.NativeObject;

public class BuildRouteSessionBinding implements BuildRouteSession {
    private final NativeObject nativeObject;

    public BuildRouteSessionBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native void cancel();

    @Override
    public native void retry(BuildRouteListener listener);
}
