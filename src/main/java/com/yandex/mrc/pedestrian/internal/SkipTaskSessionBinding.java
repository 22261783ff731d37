/*
 * Holds the native handle of a skip request returned by a task searcher's skipTask and lets the
 * caller cancel it natively.
 */
package com.yandex.mrc.pedestrian.internal;

import com.yandex.mrc.pedestrian.SkipTaskSession;
import com.yandex.runtime.NativeObject;

public class SkipTaskSessionBinding implements SkipTaskSession {
    public SkipTaskSessionBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native void cancel();

    private final NativeObject nativeObject;
}
