package com.yandex.mrc;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.location.LocationManager;
import com.yandex.mapkit.map.MapObjectCollection;

import java.util.List;

public interface AssignmentExecutionSession {
    boolean isValid();
    /**
     * fromAngle is boxed, so null is an accepted value. The route arrives through the listener,
     * and the returned session can cancel or retry.
     */
    BuildRouteSession buildDrivingRoute(Point from, Double fromAngle, Point to, boolean forceOne, BuildRouteSession.BuildRouteListener listener);

    /**
     * savePhotoTs records only a timestamp, while savePhoto also passes the image bytes.
     */
    void savePhotoTs(long create_ts);
    void savePhoto(byte[] data, long create_ts);
    void saveVideo(String id, long create_ts);
    CaptureMode getCaptureMode();

    void savePinObject(Point position, ObjectType type, String text);
    List<PinObject> getPinObjects();

    void subscribe(AssignmentExecutionListener listener);
    void unsubscribe(AssignmentExecutionListener listener);

    void prepareReport(String reportType);

    void addVisualizationTo(MapObjectCollection mapObjects);
    void removeVisualizationFrom(MapObjectCollection mapObjects);

    void setLocationManager(LocationManager locationManager);
    void setSensorsManager(SensorsManager sensorsManager);

    void suspend();
    void resume();
}
