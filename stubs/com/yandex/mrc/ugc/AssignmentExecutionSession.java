package com.yandex.mrc.ugc;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.location.LocationManager;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mrc.CaptureFrequency;
import com.yandex.mrc.CaptureMode;
import com.yandex.mrc.ObjectType;
import com.yandex.mrc.PinObject;
import com.yandex.mrc.SensorsManager;
import java.util.List;

/** Stand-in for the maker's SDK interface (not in the tree): the methods its binding implements. */
public interface AssignmentExecutionSession {
    void resume();
    void suspend();
    void prepareReport(String path);
    BuildRouteSession buildDrivingRoute(Point point, Double time, Point point1, boolean b, BuildRouteSession.BuildRouteListener buildRouteListener);
    void setLocationManager(LocationManager locationManager);
    void setSensorsManager(SensorsManager sensorsManager);
    void setCaptureFrequency(CaptureFrequency captureFrequency);
    void savePinObject(Point point, ObjectType objectType, String name);
    void savePhotoTs(long clientTimestamp);
    void savePhoto(byte[] data, long clientTimestamp);
    void saveVideo(String path, long recordingStartTs);
    CaptureMode getCaptureMode();
    CaptureFrequency getCaptureFrequency();
    boolean isValid();
    List<PinObject> getPinObjects();
    void addVisualizationTo(MapObjectCollection mapObjectCollection);
    void removeVisualizationFrom(MapObjectCollection mapObjectCollection);
    void subscribe(AssignmentExecutionListener listener);
    void unsubscribe(AssignmentExecutionListener listener);
}
