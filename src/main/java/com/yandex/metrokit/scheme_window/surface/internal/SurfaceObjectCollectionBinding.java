/*
 * Native-backed collection of user objects on a surface, and itself a surface object through
 * SurfaceObjectBinding. It creates nested collections and placemarks, removes single objects or
 * clears all of them, with every operation done natively.
 */
package com.yandex.metrokit.scheme_window.surface.internal;

import com.yandex.metrokit.geometry.Point;
import com.yandex.metrokit.scheme_window.surface.PlacemarkSurfaceObject;
import com.yandex.metrokit.scheme_window.surface.SurfaceObject;
import com.yandex.metrokit.scheme_window.surface.SurfaceObjectCollection;
import com.yandex.metrokit.scheme_window.surface.SurfaceObjectUserPayload;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.image.ImageProvider;

public class SurfaceObjectCollectionBinding extends SurfaceObjectBinding implements SurfaceObjectCollection {

    public SurfaceObjectCollectionBinding(NativeObject nativeObject) {
        super(nativeObject);
    }

    /**
     * The nested collection returned is itself a SurfaceObjectCollection, so collections can be
     * stacked, and z is its only argument.
     */
    @Override
    public native SurfaceObjectCollection addCollection(float z);
    @Override
    public native PlacemarkSurfaceObject addPlacemark(ImageProvider image, Point anchor, Point position, float z, PlacemarkSurfaceObject.ScaleMode scaleMode, boolean isVisible, float rotation);
    /**
     * Same parameters as the overload above, plus a SurfaceObjectUserPayload.
     */
    @Override
    public native PlacemarkSurfaceObject addPlacemark(ImageProvider image, Point anchor, Point position, float z, PlacemarkSurfaceObject.ScaleMode scaleMode, boolean isVisible, float rotation, SurfaceObjectUserPayload userPayload);
    @Override
    public native void clear();
    @Override
    public native void remove(SurfaceObject object);
}
