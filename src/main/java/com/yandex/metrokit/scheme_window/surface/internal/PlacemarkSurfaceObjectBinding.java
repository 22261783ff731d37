/*
 * Java face of a native placemark, where every accessor and mutator is a native method. The
 * constructor passes the native handle up to SurfaceObjectBinding, which supplies bbox, metadata,
 * payload, z and validity.
 */
package com.yandex.metrokit.scheme_window.surface.internal;

import com.yandex.metrokit.geometry.Point;
import com.yandex.metrokit.scheme_window.surface.PlacemarkSurfaceObject;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.image.ImageProvider;

public class PlacemarkSurfaceObjectBinding extends SurfaceObjectBinding implements PlacemarkSurfaceObject {
    public PlacemarkSurfaceObjectBinding(NativeObject nativeObject) {
        super(nativeObject);
    }

    @Override
    public native Point getAnchor();
    @Override
    public native float getOpacity();
    @Override
    public native Point getPosition();
    @Override
    public native void setAnchor(Point anchor);
    @Override
    public native void setImage(ImageProvider image);
    @Override
    public native void setOpacity(float opacity);
    @Override
    public native void setPosition(Point position);
    /**
     * Sets image, anchor and opacity in one native call instead of through the three separate
     * setters.
     */
    @Override
    public native void update(ImageProvider image, Point anchor, float opacity);
}
