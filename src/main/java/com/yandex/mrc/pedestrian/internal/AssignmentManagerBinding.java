/*
 * Gives Java access to a native assignment manager: listing assignments, looking one up by id, and
 * starting the acquire, reacquire, delete and complete operations. All of these are native methods
 * on the stored handle. Each operation takes a listener of its own outcome type and returns a
 * nullable AssignmentEditSession that the caller can cancel. Changes to the assignment set are
 * observed through subscribe and unsubscribe, backed by a Subscription whose factory wraps each
 * AssignmentsListener in a native listener.
 */
package com.yandex.mrc.pedestrian.internal;

import com.yandex.mrc.pedestrian.Assignment;
import com.yandex.mrc.pedestrian.AssignmentEditSession;
import com.yandex.mrc.pedestrian.AssignmentManager;
import com.yandex.mrc.pedestrian.AssignmentsListener;
import com.yandex.mrc.pedestrian.Task;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.subscription.Subscription;

public class AssignmentManagerBinding implements AssignmentManager {
    public AssignmentManagerBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @androidx.annotation.NonNull
    @Override
    public native java.util.List<Assignment> getAssignments();

    /**
     * May return null for a given id, so callers must check the result before using it.
     */
    @androidx.annotation.Nullable
    @Override
    public native Assignment assignment(@androidx.annotation.NonNull final String assignment_id);

    @Override
    public native boolean isValid();

    @Override
    public native void subscribe(@androidx.annotation.NonNull final AssignmentsListener listener);

    @Override
    public native void unsubscribe(@androidx.annotation.NonNull final AssignmentsListener listener);

    /**
     * Only acquireAssignment starts from a Task. The other edit calls name an existing assignment
     * by its id string.
     */
    @androidx.annotation.Nullable
    @Override
    public native AssignmentEditSession acquireAssignment(@androidx.annotation.NonNull final Task task, @androidx.annotation.NonNull final AssignmentEditSession.CreateAssignmentListener listener);

    @androidx.annotation.Nullable
    @Override
    public native AssignmentEditSession reacquireAssignment(@androidx.annotation.NonNull final String assignment_id, @androidx.annotation.NonNull final AssignmentEditSession.UpdateAssignmentListener listener);

    @androidx.annotation.Nullable
    @Override
    public native AssignmentEditSession deleteAssignment(@androidx.annotation.NonNull final String assignment_id, @androidx.annotation.NonNull final AssignmentEditSession.DeleteAssignmentListener listener);

    @androidx.annotation.Nullable
    @Override
    public native AssignmentEditSession completeAssignment(@androidx.annotation.NonNull final String assignment_id, @androidx.annotation.NonNull final AssignmentEditSession.UpdateAssignmentListener listener);

    /**
     * Kept apart from completeAssignment: it reports through a CompleteServerAssignmentListener
     * instead of an UpdateAssignmentListener.
     */
    @androidx.annotation.Nullable
    @Override
    public native AssignmentEditSession completeServerAssignment(@androidx.annotation.NonNull final String assignment_id, @androidx.annotation.NonNull final AssignmentEditSession.CompleteServerAssignmentListener listener);

    private static native NativeObject createAssignmentsListener(AssignmentsListener listener);

    /**
     * Its createNativeListener passes each AssignmentsListener to createAssignmentsListener, which
     * wraps it in a native listener.
     */
    private Subscription<AssignmentsListener> assignmentsListenerSubscription = new Subscription<AssignmentsListener>() {
        @Override
        public NativeObject createNativeListener(AssignmentsListener listener) {
            return createAssignmentsListener(listener);
        }
    };

    private final NativeObject nativeObject;
}
