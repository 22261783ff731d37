/*
 * Handle to an assignment-creation request in progress, returned by createAssignment. The caller
 * can cancel the request or retry it with a fresh listener, and both calls are native methods on
 * the held handle.
 */
package com.yandex.mrc.indoor.internal;

import com.yandex.mrc.indoor.CreateAssignmentSession;
import com.yandex.runtime.NativeObject;

public class CreateAssignmentSessionBinding implements CreateAssignmentSession
{
    private final NativeObject nativeObject;

    public CreateAssignmentSessionBinding(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native void retry(CreateAssignmentSession.CreateAssignmentListener createListener);

    @Override
    public native void cancel();
}
