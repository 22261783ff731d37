/*
 * Native-backed surface object that links back to its TrackingObject. All other members come from
 * SurfaceObjectBinding, and the constructor only passes the handle up.
 */
package com.yandex.metrokit.scheme_window.surface.internal;

import com.yandex.metrokit.scheme_window.surface.TrackingObject;
import com.yandex.metrokit.scheme_window.surface.TrackingSurfaceObject;
import com.yandex.runtime.NativeObject;

public class TrackingSurfaceObjectBinding extends SurfaceObjectBinding implements TrackingSurfaceObject {

    public TrackingSurfaceObjectBinding(NativeObject nativeObject) {
        super(nativeObject);
    }

    @Override
    public native TrackingObject getTrackingObject();
}
