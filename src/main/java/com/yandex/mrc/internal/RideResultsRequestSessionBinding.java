/*
 * Native handle for a paged track or photo request from RideBinding; cancel is its only operation,
 * carried out through JNI.
 */
package com.yandex.mrc.internal;

import com.yandex.mrc.RideResultsRequestSession;
import com.yandex.runtime.NativeObject;

public class RideResultsRequestSessionBinding implements RideResultsRequestSession {
    private final NativeObject nativeObject;

    public RideResultsRequestSessionBinding(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native void cancel();

}
