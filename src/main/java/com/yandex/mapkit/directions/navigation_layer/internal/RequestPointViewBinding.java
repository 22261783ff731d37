/*
 * Wraps a native request point view in Java. The constructor keeps the native handle, and each
 * method is native, letting callers read or replace the RequestPoint and get its
 * PlacemarkMapObject appearance.
 */
package com.yandex.mapkit.directions.navigation_layer.internal;

import com.yandex.mapkit.RequestPoint;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.runtime.NativeObject;

public class RequestPointViewBinding implements com.yandex.mapkit.directions.navigation_layer.RequestPointView {
    private final NativeObject nativeObject;

    public RequestPointViewBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    /** @nodoc */
    @Override
    public native RequestPoint getRequestPoint();

    /** @nodoc */
    @Override
    public native void setRequestPoint(RequestPoint requestPoint);

    /** @nodoc */
    @Override
    public native PlacemarkMapObject getAppearance();

    /** @nodoc */
    @Override
    public native boolean isValid();
}
