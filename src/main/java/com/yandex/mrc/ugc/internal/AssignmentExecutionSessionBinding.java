/*
 * Wraps a native assignment execution session. Capture control, saving of photos, video and pin
 * objects, route building, report preparation and map visualization are all native methods acting
 * on the held handle. The Java class stores nothing but that handle, so results such as the
 * capture mode, capture frequency, pin objects and route sessions come back from native code on
 * each call. Listeners are bridged as elsewhere in this package, through a Subscription that
 * converts each Java listener with a static native factory.
 */
package com.yandex.mrc.ugc.internal;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.location.LocationManager;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mrc.CaptureFrequency;
import com.yandex.mrc.CaptureMode;
import com.yandex.mrc.ObjectType;
import com.yandex.mrc.PinObject;
import com.yandex.mrc.SensorsManager;
import com.yandex.mrc.ugc.AssignmentExecutionListener;
import com.yandex.mrc.ugc.AssignmentExecutionSession;
import com.yandex.mrc.ugc.BuildRouteSession;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.subscription.Subscription;

import java.util.List;

public class AssignmentExecutionSessionBinding implements AssignmentExecutionSession {
    /**
     * Native session handle, fixed at construction and not null-checked here.
     */
    private final NativeObject nativeObject;

    public AssignmentExecutionSessionBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native void resume();

    @Override
    public native void suspend();

    @Override
    public native void prepareReport(String path);

    /**
     * The time argument is a boxed Double, so null can reach native code, unlike the primitive
     * boolean. The call returns a BuildRouteSession, whose cancel and retry act on this route
     * request.
     */
    @Override
    public native BuildRouteSession buildDrivingRoute(Point point, Double time, Point point1, boolean b, BuildRouteSession.BuildRouteListener buildRouteListener);

    @Override
    public native void setLocationManager(LocationManager locationManager);

    @Override
    public native void setSensorsManager(SensorsManager sensorsManager);

    @Override
    public native void setCaptureFrequency(CaptureFrequency captureFrequency);

    @Override
    public native void savePinObject(Point point, ObjectType objectType, String name);

    /**
     * Takes only a client timestamp, unlike savePhoto below, which also hands over the image
     * bytes.
     */
    @Override
    public native void savePhotoTs(long clientTimestamp);

    /**
     * The byte array is passed to native code as it is; Java makes no copy and no size check.
     */
    @Override
    public native void savePhoto(byte[] data, long clientTimestamp);

    @Override
    public native void saveVideo(String path, long recordingStartTs);

    @Override
    public native CaptureMode getCaptureMode();

    @Override
    public native CaptureFrequency getCaptureFrequency();

    @Override
    public native boolean isValid();

    /**
     * Read from native code on every call; the list is not cached in Java.
     */
    @Override
    public native List<PinObject> getPinObjects();

    @Override
    public native void addVisualizationTo(MapObjectCollection mapObjectCollection);

    @Override
    public native void removeVisualizationFrom(MapObjectCollection mapObjectCollection);

    @Override
    public native void subscribe(AssignmentExecutionListener listener);

    @Override
    public native void unsubscribe(AssignmentExecutionListener listener);

    private static native NativeObject createAssignmentExecutionListener(AssignmentExecutionListener listener);

    /**
     * Creates the native listener for each subscribed AssignmentExecutionListener by calling
     * createAssignmentExecutionListener.
     */
    private Subscription<AssignmentExecutionListener> assignmentExecutionListenerSubscription =
        new Subscription<AssignmentExecutionListener>() {
            @Override
            public NativeObject createNativeListener(AssignmentExecutionListener listener) {
                return createAssignmentExecutionListener(listener);
            }
        };

}
