package com.yandex.mrc;

import com.yandex.mapkit.location.LocationManager;

/** Stand-in for the maker's SDK interface (not in the tree): the methods its binding implements. */
public interface FreeDrivingSession {
    boolean isValid();
    void subscribe(FreeDrivingListener listener);
    void unsubscribe(FreeDrivingListener listener);
    String getRideId();
    CaptureMode getCaptureMode();
    void suspend();
    void resume();
    void savePhoto(byte[] data, long ts);
    void savePhotoTs(long tsUs);
    void setLocationManager(LocationManager locationManager);
    void setSensorsManager(SensorsManager sensorsManager);
}
