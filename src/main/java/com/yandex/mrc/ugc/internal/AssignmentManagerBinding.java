/*
 * Gives Java access to the native set of assignments. Listing assignments, checking validity and
 * starting assignment creation are all native calls on the wrapped handle. Listener registration
 * uses a Subscription that converts each AssignmentsListener into a native listener.
 */
package com.yandex.mrc.ugc.internal;

import com.yandex.mrc.ugc.Assignment;
import com.yandex.mrc.ugc.AssignmentManager;
import com.yandex.mrc.ugc.AssignmentsListener;
import com.yandex.mrc.ugc.CreateAssignmentSession;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.subscription.Subscription;

import java.util.List;

public class AssignmentManagerBinding implements AssignmentManager {
    /**
     * Native handle, fixed at construction.
     */
    private final NativeObject nativeObject;

    public AssignmentManagerBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    /**
     * Fetched from native code on each call, with no Java-side cache.
     */
    @Override
    public native List<Assignment> getAssignments();

    @Override
    public native boolean isValid();

    @Override
    public native void subscribe(AssignmentsListener listener);

    @Override
    public native void unsubscribe(AssignmentsListener listener);

    /**
     * Returns a CreateAssignmentSession whose cancel and retry act on this creation request. The
     * CreateAssignmentListener passed here is the same type that retry accepts.
     */
    @Override
    public native CreateAssignmentSession createAssignment(String name, com.yandex.mrc.ugc.CreateAssignmentSession.CreateAssignmentListener createAssignmentListener);

    private static native NativeObject createAssignmentsListener(AssignmentsListener listener);

    /**
     * Builds the native listener for each AssignmentsListener through createAssignmentsListener.
     */
    private Subscription<AssignmentsListener> assignmentsListenerSubscription =
        new Subscription<AssignmentsListener>() {
            @Override
            public NativeObject createNativeListener(AssignmentsListener listener) {
                return createAssignmentsListener(listener);
            }
        };

}
