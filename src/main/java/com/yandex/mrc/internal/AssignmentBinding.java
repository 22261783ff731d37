/*
 * Java face of an assignment in which every interface method is declared native, so each call is
 * carried out by native code through JNI. It exposes the id, status, linked task and execution
 * session, passage and upload progress, localized remaining and elapsed measures, timestamps and
 * any storage error. It also offers the actions abandon and complete. Listeners attach through
 * subscribe and unsubscribe, and the Subscription field turns a Java AssignmentListener into a
 * native listener with createAssignmentListener.
 */
package com.yandex.mrc.internal;

import com.yandex.mapkit.LocalizedValue;
import com.yandex.mapkit.Time;
import com.yandex.mrc.Assignment;
import com.yandex.mrc.AssignmentExecutionSession;
import com.yandex.mrc.AssignmentListener;
import com.yandex.mrc.AssignmentStatus;
import com.yandex.mrc.Task;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.subscription.Subscription;

public class AssignmentBinding implements Assignment {
    /**
     * Handle supplied at construction; it is final, so the binding stays tied to one native object
     * for its whole life.
     */
    private final NativeObject nativeObject;

    public AssignmentBinding(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native String getId();

    @Override
    public native void subscribe(AssignmentListener listener);

    @Override
    public native void unsubscribe(AssignmentListener listener);

    @Override
    public native AssignmentStatus getStatus();

    @Override
    public native AssignmentExecutionSession getExecutionSession();

    @Override
    public native Task getTask();

    @Override
    public native float getPassageProgress();

    @Override
    public native LocalizedValue getRemainingDuration();

    @Override
    public native LocalizedValue getRemainingDistance();

    @Override
    public native LocalizedValue getExecutionDuration();

    @Override
    public native LocalizedValue getCapturedDistance();

    @Override
    public native Time getAcquired();

    @Override
    public native Time getCompleted();

    @Override
    public native Time getDeadline();

    @Override
    public native void abandon();

    @Override
    public native void complete(String comment);

    @Override
    public native float getUploadProgress();

    @Override
    public native com.yandex.runtime.Error getStorageError();

    @Override
    public native boolean isValid();

    /**
     * Static native factory that wraps a Java listener as a native one; in this class only the
     * subscription field below calls it.
     */
    private static native NativeObject createAssignmentListener(AssignmentListener listener);

    private Subscription<AssignmentListener> assignmentListenerSubscription = new Subscription<AssignmentListener>() {
        @Override
        public NativeObject createNativeListener(AssignmentListener listener) {
            return createAssignmentListener(listener);
        }
    };

}
