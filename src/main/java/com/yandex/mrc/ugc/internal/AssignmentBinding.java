/*
 * Exposes an assignment that lives in native code through the Assignment interface. Every getter
 * and action is a native instance method, so the native side reads the wrapped handle from this
 * object and the Java class keeps no assignment data of its own. Listener registration goes
 * through a Subscription whose only job is to turn each Java AssignmentListener into a native
 * listener object with a static native factory.
 */
package com.yandex.mrc.ugc.internal;

import com.yandex.mapkit.LocalizedValue;
import com.yandex.mapkit.Time;
import com.yandex.mrc.AssignmentStatus;
import com.yandex.mrc.ugc.Assignment;
import com.yandex.mrc.ugc.AssignmentExecutionSession;
import com.yandex.mrc.ugc.AssignmentListener;
import com.yandex.mrc.ugc.Task;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.subscription.Subscription;

public class AssignmentBinding implements Assignment {
    /**
     * Handle to the native assignment. It is final and set once by the constructor, which does not
     * check it for null.
     */
    private final NativeObject nativeObject;

    public AssignmentBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native String getId();

    @Override
    public native Task getTask();

    @Override
    public native float getUploadProgress();

    @Override
    public native float getPassageProgress();

    @Override
    public native LocalizedValue getRemainingDistance();

    @Override
    public native LocalizedValue getCapturedDistance();

    @Override
    public native LocalizedValue getRemainingDuration();

    @Override
    public native LocalizedValue getExecutionDuration();

    @Override
    public native Time getDeadline();

    @Override
    public native Time getAcquired();

    @Override
    public native Time getCompleted();

    @Override
    public native AssignmentStatus getStatus();

    @Override
    public native com.yandex.runtime.Error getStorageError();

    @Override
    public native boolean isValid();

    @Override
    public native AssignmentExecutionSession getExecutionSession();

    /**
     * The comment string goes straight to native code, with no Java-side null or length check.
     */
    @Override
    public native void complete(String comment);

    @Override
    public native void abandon();

    @Override
    public native void subscribe(AssignmentListener listener);

    @Override
    public native void unsubscribe(AssignmentListener listener);

    /**
     * Static native factory that wraps one Java listener in a new native listener object.
     */
    private static native NativeObject createAssignmentListener(AssignmentListener listener);

    /**
     * Adapter that builds the native side of each subscription by calling
     * createAssignmentListener. How Java and native listeners are paired and released is left to
     * the Subscription type.
     */
    private Subscription<AssignmentListener> assignmentListenerSubscription =
        new Subscription<AssignmentListener>() {
            @Override
            public NativeObject createNativeListener(AssignmentListener listener) {
                return createAssignmentListener(listener);
            }
        };

}
