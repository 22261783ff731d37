/*
 * Handle to a route build backed by native code; retry takes a listener again, and cancel is the
 * other native operation.
 */
package com.yandex.mrc.internal;

import com.yandex.mrc.BuildRouteSession;
import com.yandex.runtime.NativeObject;

public class BuildRouteSessionBinding implements BuildRouteSession {
    private final NativeObject nativeObject;

    public BuildRouteSessionBinding(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native void retry(BuildRouteListener listener);

    @Override
    public native void cancel();

}
