/*
 * Native-backed manager of assignments. It lists the current assignments, starts creating a new
 * one for a task id, and lets callers subscribe to changes in the assignment set. createAssignment
 * takes a CreateAssignmentListener and returns a CreateAssignmentSession, which offers retry and
 * cancel.
 */
package com.yandex.mrc.internal;

import com.yandex.mrc.Assignment;
import com.yandex.mrc.AssignmentManager;
import com.yandex.mrc.AssignmentsListener;
import com.yandex.mrc.CreateAssignmentSession;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.subscription.Subscription;

import java.util.List;

public class AssignmentManagerBinding implements AssignmentManager {
    private final NativeObject nativeObject;

    public AssignmentManagerBinding(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native boolean isValid();

    @Override
    public native CreateAssignmentSession createAssignment(String taskId, CreateAssignmentSession.CreateAssignmentListener listener);

    @Override
    public native void subscribe(AssignmentsListener listener);

    @Override
    public native void unsubscribe(AssignmentsListener listener);

    @Override
    public native List<Assignment> getAssignments();

    /**
     * Wraps a Java AssignmentsListener for native code; only the Subscription field below calls
     * it.
     */
    private static native NativeObject createAssignmentsListener(AssignmentsListener listener);

    private Subscription<AssignmentsListener> assignmentsListenerSubscription = new Subscription<AssignmentsListener>() {
        @Override
        public NativeObject createNativeListener(AssignmentsListener listener) {
            return createAssignmentsListener(listener);
        }
    };

}
