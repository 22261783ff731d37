/*
 * Java face of the indoor assignment manager, holding only a native handle. It can start creating
 * an assignment for a task id with a callback, return the current list of assignments, and
 * register listeners for assignment changes. Each public method is native. The subscription field
 * adapts AssignmentsListener objects into native listeners through the private static factory.
 */
package com.yandex.mrc.indoor.internal;

import com.yandex.mrc.indoor.Assignment;
import com.yandex.mrc.indoor.AssignmentManager;
import com.yandex.mrc.indoor.AssignmentsListener;
import com.yandex.mrc.indoor.CreateAssignmentSession;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.subscription.Subscription;

import java.util.List;

public class AssignmentManagerBinding implements AssignmentManager
{
    private final NativeObject nativeObject;

    private native static NativeObject createAssignmentsListener(AssignmentsListener listener);
    public AssignmentManagerBinding(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native boolean isValid();

    /**
     * Returns at once with a session object; the result is delivered to createListener, and the
     * session can be retried or cancelled (see CreateAssignmentSessionBinding).
     */
    @Override
    public native CreateAssignmentSession createAssignment(String taskId, CreateAssignmentSession.CreateAssignmentListener createListener);

    @Override
    public native List<Assignment> getAssignments();

    /**
     * The hook passes each Java listener to createAssignmentsListener to get its native
     * counterpart.
     */
    private Subscription<AssignmentsListener> assignmentsListenerSubscription =
        new Subscription<AssignmentsListener>() {
            @Override
            public NativeObject createNativeListener(final AssignmentsListener listener) {
                return createAssignmentsListener(listener);
            }
        };

    @Override
    public native void subscribe(AssignmentsListener listener);

    @Override
    public native void unsubscribe(AssignmentsListener listener);
}
