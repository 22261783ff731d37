/*
 * Wraps the native handle of an assignment edit so that the Java caller can cancel it. Cancel is
 * the only operation, and it runs natively.
 */
package com.yandex.mrc.pedestrian.internal;

import com.yandex.mrc.pedestrian.AssignmentEditSession;
import com.yandex.runtime.NativeObject;

public class AssignmentEditSessionBinding implements AssignmentEditSession {
    public AssignmentEditSessionBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native void cancel();

    private final NativeObject nativeObject;
}
