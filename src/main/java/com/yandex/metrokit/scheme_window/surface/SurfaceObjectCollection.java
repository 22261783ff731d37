/*
 * A surface object that holds other surface objects, so collections can nest. Placemarks and child
 * collections are added with an elevation z. Objects can be removed one at a time or all at once
 * with clear.
 */
package com.yandex.metrokit.scheme_window.surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.metrokit.geometry.Point;
import com.yandex.runtime.image.ImageProvider;

public interface SurfaceObjectCollection extends SurfaceObject {
    @NonNull PlacemarkSurfaceObject addPlacemark(@NonNull ImageProvider imageProvider,
                                                 @NonNull Point anchor,
                                                 @NonNull Point pinPoint,
                                                 float size,
                                                 @NonNull PlacemarkSurfaceObject.ScaleMode scaleMode,
                                                 boolean constantVisibility,
                                                 float z);

    /**
     * Same as the overload above but also attaches a user payload, which may be null.
     */
    @NonNull PlacemarkSurfaceObject addPlacemark(@NonNull ImageProvider imageProvider,
                                                 @NonNull Point anchor,
                                                 @NonNull Point pinPoint,
                                                 float size,
                                                 @NonNull PlacemarkSurfaceObject.ScaleMode scaleMode,
                                                 boolean constantVisibility,
                                                 float z,
                                                 @Nullable SurfaceObjectUserPayload userPayload);

    /**
     * The returned child is itself a SurfaceObjectCollection, so placemarks or further collections
     * can be added under it.
     */
    @NonNull SurfaceObjectCollection addCollection(float z);

    /**
     * Removes object from collection.
     */
    void remove(@NonNull SurfaceObject object) ;

    void clear() ;
}
