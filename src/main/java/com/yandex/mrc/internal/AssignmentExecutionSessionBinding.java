/*
 * Native-backed session for carrying out an assignment; every interface method is native and runs
 * through JNI. A caller can suspend and resume capture, hand over photos and videos with
 * timestamps, and prepare a report at a path. It can also attach or detach the session's map
 * visualization on a MapObjectCollection, plug in location and sensor managers, build a driving
 * route, and save or list pin objects. Execution events reach Java through subscribe and
 * unsubscribe, and the Subscription field converts each AssignmentExecutionListener into a native
 * listener.
 */
package com.yandex.mrc.internal;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.location.LocationManager;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mrc.AssignmentExecutionListener;
import com.yandex.mrc.AssignmentExecutionSession;
import com.yandex.mrc.BuildRouteSession;
import com.yandex.mrc.CaptureMode;
import com.yandex.mrc.ObjectType;
import com.yandex.mrc.PinObject;
import com.yandex.mrc.SensorsManager;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.subscription.Subscription;

import java.util.List;

public class AssignmentExecutionSessionBinding implements AssignmentExecutionSession {
    /**
     * Native handle fixed at construction and never reassigned.
     */
    private final NativeObject nativeObject;

    public AssignmentExecutionSessionBinding(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native boolean isValid();

    @Override
    public native void subscribe(AssignmentExecutionListener listener);

    @Override
    public native void unsubscribe(AssignmentExecutionListener listener);

    @Override
    public native CaptureMode getCaptureMode();

    @Override
    public native void suspend();

    @Override
    public native void resume();

    @Override
    public native void prepareReport(String path);

    @Override
    public native void saveVideo(String path, long ts);

    @Override
    public native void savePhoto(byte[] data, long ts);

    /**
     * Passes only a timestamp, with no image bytes, unlike savePhoto above.
     */
    @Override
    public native void savePhotoTs(long tsUs);

    @Override
    public native void addVisualizationTo(MapObjectCollection collection);

    @Override
    public native void removeVisualizationFrom(MapObjectCollection collection);

    @Override
    public native void setLocationManager(LocationManager locationManager);

    @Override
    public native void setSensorsManager(SensorsManager sensorsManager);

    /**
     * startTime is a boxed Double, so callers may pass null for it, unlike the primitive flag
     * beside it; the returned BuildRouteSession is the handle for later retry or cancel calls.
     */
    @Override
    public native BuildRouteSession buildDrivingRoute(Point startPoint, Double startTime, Point finishPoint, boolean makeInitialRequest, BuildRouteSession.BuildRouteListener listener);

    @Override
    public native void savePinObject(Point point, ObjectType type, String photoId);

    @Override
    public native List<PinObject> getPinObjects();

    /**
     * Static native factory that wraps a Java execution listener; the subscription field below
     * calls it.
     */
    private static native NativeObject createAssignmentExecutionListener(AssignmentExecutionListener listener);

    private Subscription<AssignmentExecutionListener> assignmentExecutionListenerSubscription = new Subscription<AssignmentExecutionListener>() {
        @Override
        public NativeObject createNativeListener(AssignmentExecutionListener listener) {
            return createAssignmentExecutionListener(listener);
        }
    };

}
