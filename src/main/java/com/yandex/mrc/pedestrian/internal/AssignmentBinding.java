/*
 * Exposes an assignment that lives on the native side to Java. Every accessor and edit method is
 * native, so the class keeps only the handle given to its constructor and holds no Java copy of
 * panoramas, pin objects or counts. The edit calls take a listener for their outcome and return a
 * session annotated nullable, which the caller can later cancel. Listener registration goes
 * through subscribe and unsubscribe, with a Subscription field whose factory wraps each
 * AssignmentListener in a native listener object.
 */
package com.yandex.mrc.pedestrian.internal;

import com.yandex.mrc.pedestrian.Assignment;
import com.yandex.mrc.pedestrian.AssignmentListener;
import com.yandex.mrc.pedestrian.ImagesResponseListener;
import com.yandex.mrc.pedestrian.PanoramaEditSession;
import com.yandex.mrc.pedestrian.PanoramaImageListener;
import com.yandex.mrc.pedestrian.PinObjectEditSession;
import com.yandex.mrc.pedestrian.Task;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.subscription.Subscription;

public class AssignmentBinding implements Assignment {
    /**
     * Keeps the native handle that every native method of this class works on; no other state is
     * set up on the Java side.
     */
    public AssignmentBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @androidx.annotation.NonNull
    @Override
    public native String getId();

    @androidx.annotation.NonNull
    @Override
    public native Task getTask();

    @androidx.annotation.NonNull
    @Override
    public native com.yandex.mrc.pedestrian.AssignmentStatus getStatus();

    @androidx.annotation.NonNull
    @Override
    public native java.util.List<com.yandex.mrc.Panorama> getPanoramas();

    @androidx.annotation.NonNull
    @Override
    public native java.util.List<com.yandex.mrc.PinObject> getPinObjects();

    /**
     * The float comes straight from native code; Java applies no range check to it.
     */
    @Override
    public native float getUploadProgress();

    /**
     * Each count is its own native call. None is derived in Java from getPanoramas or
     * getPinObjects, so the counts need not be read together with those lists.
     */
    @Override
    public native long getUploadablePanoramasCount();

    @Override
    public native long getUploadFailedPanoramasCount();

    @Override
    public native long getPanoramasCount();

    @Override
    public native long getPinObjectsCount();

    @Override
    public native long getPinObjectImagesCount();

    /**
     * Returned as a boxed Long so that a missing time can be null; unboxing it without a null
     * check throws NullPointerException.
     */
    @androidx.annotation.Nullable
    @Override
    public native Long getAcquiredAt();

    @androidx.annotation.Nullable
    @Override
    public native Long getCompletedAt();

    /**
     * The image bytes travel together with the panorama. The returned session may be null, so
     * check it before calling cancel on it.
     */
    @androidx.annotation.Nullable
    @Override
    public native PanoramaEditSession addPanorama(@androidx.annotation.NonNull final com.yandex.mrc.Panorama panorama, @androidx.annotation.NonNull final byte[] image, @androidx.annotation.NonNull final PanoramaEditSession.PanoramaEditListener listener);

    @androidx.annotation.Nullable
    @Override
    public native PanoramaEditSession updatePanorama(@androidx.annotation.NonNull final com.yandex.mrc.Panorama panorama, @androidx.annotation.NonNull final PanoramaEditSession.PanoramaEditListener listener);

    @androidx.annotation.Nullable
    @Override
    public native PanoramaEditSession removePanorama(long id, @androidx.annotation.NonNull final PanoramaEditSession.PanoramaEditListener listener);

    /**
     * Unlike the single-panorama edits, this takes no id and uses its own
     * RemoveUploadFailedListener type.
     */
    @androidx.annotation.Nullable
    @Override
    public native PanoramaEditSession removeUploadFailedPanoramas(@androidx.annotation.NonNull final PanoramaEditSession.RemoveUploadFailedListener listener);

    /**
     * Returns nothing. The image reaches the caller only through the listener, and there is no
     * session to cancel.
     */
    @Override
    public native void fetchPanoramaImage(long id, @androidx.annotation.NonNull final PanoramaImageListener listener);

    /**
     * Only name and description may be null; geometry, both types, the image list and the listener
     * are required.
     */
    @androidx.annotation.Nullable
    @Override
    public native PinObjectEditSession addPinObject(@androidx.annotation.NonNull final com.yandex.mapkit.geometry.Geometry geometry, @androidx.annotation.NonNull final com.yandex.mrc.ObjectType objectType, @androidx.annotation.NonNull final com.yandex.mrc.ActionType actionType, @androidx.annotation.Nullable final String name, @androidx.annotation.Nullable final String description, @androidx.annotation.NonNull final java.util.List<com.yandex.mrc.PinObjectImage> images, @androidx.annotation.NonNull final PinObjectEditSession.PinObjectEditListener listener);

    /**
     * Image changes are given as two lists, deleted_images as strings and added_images as
     * PinObjectImage values, rather than as one full replacement list.
     */
    @androidx.annotation.Nullable
    @Override
    public native PinObjectEditSession updatePinObject(long id, @androidx.annotation.NonNull final com.yandex.mapkit.geometry.Geometry geometry, @androidx.annotation.NonNull final com.yandex.mrc.ObjectType objectType, @androidx.annotation.NonNull final com.yandex.mrc.ActionType actionType, @androidx.annotation.Nullable final String name, @androidx.annotation.Nullable final String description, @androidx.annotation.NonNull final java.util.List<String> deleted_images, @androidx.annotation.NonNull final java.util.List<com.yandex.mrc.PinObjectImage> added_images, @androidx.annotation.NonNull final PinObjectEditSession.PinObjectEditListener listener);

    @androidx.annotation.Nullable
    @Override
    public native PinObjectEditSession removePinObject(long id, @androidx.annotation.NonNull final PinObjectEditSession.PinObjectEditListener listener);

    /**
     * Validity is a native query. None of the Java methods here checks it before calling into
     * native code.
     */
    @Override
    public native boolean isValid();

    @Override
    public native void fetchPinObjectImages(long pin_object_id, @androidx.annotation.NonNull final ImagesResponseListener listener);

    /**
     * Registration happens in native code; this class keeps no Java list of listeners.
     */
    @Override
    public native void subscribe(@androidx.annotation.NonNull final AssignmentListener listener);

    @Override
    public native void unsubscribe(@androidx.annotation.NonNull final AssignmentListener listener);

    /**
     * Native factory that turns a Java AssignmentListener into a native listener object. In this
     * class it is called only from the Subscription below.
     */
    private static native NativeObject createAssignmentListener(AssignmentListener listener);

    /**
     * Subscription adapter whose createNativeListener hands each AssignmentListener to
     * createAssignmentListener.
     */
    private Subscription<AssignmentListener> assignmentListenerSubscription = new Subscription<AssignmentListener>() {
        @Override
        public NativeObject createNativeListener(AssignmentListener listener) {
            return createAssignmentListener(listener);
        }
    };

    /**
     * Set once in the constructor and never reassigned; it is the handle behind every native
     * method here.
     */
    private final NativeObject nativeObject;
}
