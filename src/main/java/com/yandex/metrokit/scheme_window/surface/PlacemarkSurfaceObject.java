package com.yandex.metrokit.scheme_window.surface;

import androidx.annotation.NonNull;

import com.yandex.metrokit.geometry.Point;
import com.yandex.runtime.image.ImageProvider;

/**
 * An image placed on the surface, with position, anchor and opacity that can be read and changed.
 */
public interface PlacemarkSurfaceObject extends SurfaceObject {
    @NonNull Point getPosition() ;

    @NonNull Point getAnchor() ;

    float getOpacity() ;

    /**
     * Passed to addPlacemark together with size, and picks the scale the placemark follows.
     */
    enum ScaleMode {
        SCREEN,
        SCHEME,
        ZOOM_LEVEL,
    }

    /**
     * Sets image provider for the placemark.
     *
     * @param image new image provider
     */
    void setImage(@NonNull ImageProvider image) ;

    /**
     * Sets placemark position.
     *
     * @param position new position
     */
    void setPosition(@NonNull Point position) ;

    /**
     * Sets placemark anchor.
     *
     * @param anchor new anchor
     */
    void setAnchor(@NonNull Point anchor) ;

    /**
     * Sets placemark opacity.
     *
     * @param opacity new opacity
     */
    void setOpacity(float opacity) ;

    /**
     * Atomically updates placemark image provider, position and opacity.
     *
     * @param image    new image provider
     * @param position placemark position
     * @param opacity  placemark opacity
     */
    void update(@NonNull ImageProvider image, @NonNull Point position, float opacity) ;
}
