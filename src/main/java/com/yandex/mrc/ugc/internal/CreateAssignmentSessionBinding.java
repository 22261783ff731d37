/*
 * Wraps a native assignment-creation request so a caller can cancel it, or retry it with a
 * CreateAssignmentListener. Both calls are native and use the handle fixed at construction.
 */
package com.yandex.mrc.ugc.internal;

import com.yandex.mrc.ugc.CreateAssignmentSession;
import com.yandex.runtime.NativeObject;

public class CreateAssignmentSessionBinding implements CreateAssignmentSession {
    private final NativeObject nativeObject;

    public CreateAssignmentSessionBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native void cancel();

    @Override
    public native void retry(CreateAssignmentListener listener);
}
