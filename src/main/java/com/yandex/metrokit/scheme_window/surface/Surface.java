/*
 * One layer of the drawn scheme. It holds a scheme collection and a user collection, answers hit
 * tests and bounds queries, and reports taps on its objects to listeners. It can also turn a
 * station id into a tracking object and add that object to the layer.
 */
package com.yandex.metrokit.scheme_window.surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.metrokit.geometry.Box;
import com.yandex.metrokit.geometry.Point;

public interface Surface {
    boolean isValid();

    @NonNull SchemeObjectCollection getSchemeCollection() ;

    @NonNull SurfaceObjectCollection getUserCollection() ;

    /**
     * Finds surface object at the given point.
     */
    @Nullable SurfaceObject hitTest(@NonNull Point point) ;

    @NonNull Box getBbox() ;

    void addListener(@NonNull SurfaceListener listener) ;

    void removeListener(@NonNull SurfaceListener listener) ;

    /**
     * Track station by id.
     */
    @Nullable TrackingObject trackStation(@NonNull String stationId) ;

    /**
     * Track station from specific service.
     */
    @Nullable TrackingObject trackStation(@NonNull String stationId, @NonNull String serviceId) ;

    /**
     * trackStation may return null, but this method takes only a non-null object, so check that
     * result before passing it in; this method's own result may also be null.
     */
    @Nullable TrackingSurfaceObject addTrackingObject(@NonNull TrackingObject object) ;
}
