/*
 * Wraps a native road event view in Java. The constructor keeps the native handle, and each method
 * is native, letting callers read or replace the GeoObject road event and get its
 * PlacemarkMapObject appearance.
 */
package com.yandex.mapkit.directions.navigation_layer.internal;

import com.yandex.mapkit.GeoObject;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.runtime.NativeObject;

public class RoadEventViewBinding implements com.yandex.mapkit.directions.navigation_layer.RoadEventView {
    private final NativeObject nativeObject;

    public RoadEventViewBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    /** @nodoc */
    @Override
    public native GeoObject getRoadEvent();

    /** @nodoc */
    @Override
    public native void setRoadEvent(GeoObject roadEvent);

    /** @nodoc */
    @Override
    public native PlacemarkMapObject getAppearance();

    /** @nodoc */
    @Override
    public native boolean isValid();
}
