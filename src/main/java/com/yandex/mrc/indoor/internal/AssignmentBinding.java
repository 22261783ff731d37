/*
 * Java face of an indoor assignment, where every public operation is a native method acting
 * through the held handle. It covers timing and status queries, completing or abandoning the
 * assignment, per-track upload flags and removal, and opening sessions to load or execute indoor
 * paths. Listener registration goes through native subscribe and unsubscribe. The subscription
 * field's hook converts each AssignmentListener into a native listener object by calling the
 * static factory.
 */
package com.yandex.mrc.indoor.internal;

import com.yandex.mapkit.LocalizedValue;
import com.yandex.mapkit.Time;
import com.yandex.mrc.AssignmentStatus;
import com.yandex.mrc.indoor.Assignment;
import com.yandex.mrc.indoor.AssignmentListener;
import com.yandex.mrc.indoor.IndoorPathExecutionSession;
import com.yandex.mrc.indoor.IndoorPathsLoadSession;
import com.yandex.mrc.indoor.Task;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.subscription.Subscription;

public class AssignmentBinding implements Assignment
{
    /**
     * The binding's only state, fixed at construction, so the object stays tied to one native
     * assignment.
     */
    private final NativeObject nativeObject;

    /**
     * Builds the native-side listener object for a Java listener; within this class it is called
     * only from the subscription hook.
     */
    private native static NativeObject createAssignmentListener(AssignmentListener listener);
    public AssignmentBinding(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native String getId();

    @Override
    public native Task getTask();

    @Override
    public native Time getAcquired();

    @Override
    public native Time getDeadline();

    @Override
    public native AssignmentStatus getStatus();

    @Override
    public native Time getCompleted();

    @Override
    public native LocalizedValue getRemainingDuration();

    @Override
    public native LocalizedValue getExecutionDuration();

    @Override
    public native com.yandex.runtime.Error getStorageError();

    @Override
    public native void complete();

    @Override
    public native void abandon();

    @Override
    public native boolean isUploadable();

    @Override
    public native void setUploadable(boolean value);

    /**
     * The track methods all take a track id string and pass it straight to native code, with no
     * checks on the Java side.
     */
    @Override
    public native boolean hasTrack(final String trackId);

    @Override
    public native String getTrackId(final String trackId);

    @Override
    public native boolean isUploadableTrack(final String trackId);

    @Override
    public native void setUploadableTrack(final String trackId);

    @Override
    public native void clearTracks();

    @Override
    public native void removeTrack(final String trackId);

    /**
     * Returns a session that the caller keeps in order to cancel the load or retry it with a new
     * listener (see IndoorPathsLoadSessionBinding).
     */
    @Override
    public native IndoorPathsLoadSession loadPaths(IndoorPathsLoadSession.LoadListener loadCallback);

    /**
     * The returned session is driven by start, stop, barriers and checkpoints, as shown in
     * IndoorPathExecutionSessionBinding.
     */
    @Override
    public native IndoorPathExecutionSession createIndoorPathExecutionSession(String pathId);

    @Override
    public native boolean isValid();

    /**
     * Its createNativeListener hook is the only place a Java AssignmentListener is turned into a
     * native listener object.
     */
    private Subscription<AssignmentListener> assignmentListenerSubscription =
        new Subscription<AssignmentListener>() {
            @Override
            public NativeObject createNativeListener(final AssignmentListener listener) {
                return createAssignmentListener(listener);
            }
        };

    @Override
    public native void subscribe(AssignmentListener listener);

    @Override
    public native void unsubscribe(AssignmentListener listener);
}
