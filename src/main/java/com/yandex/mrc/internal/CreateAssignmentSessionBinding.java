/*
 * Native handle for an assignment-creation request of the kind createAssignment returns; retry
 * takes a listener again, and cancel is its other operation.
 */
package com.yandex.mrc.internal;

import com.yandex.mrc.CreateAssignmentSession;
import com.yandex.runtime.NativeObject;

public class CreateAssignmentSessionBinding implements CreateAssignmentSession {
    private final NativeObject nativeObject;

    public CreateAssignmentSessionBinding(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native void retry(CreateAssignmentListener listener);

    @Override
    public native void cancel();

}
