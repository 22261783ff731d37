/*
 * Surface object for a scheme element that adds pin direction, selection state and scheme
 * metadata; selection changes take an animation.
 */
package com.yandex.metrokit.scheme_window.surface;

import androidx.annotation.NonNull;

import com.yandex.metrokit.Animation;

public interface SchemeSurfaceObject extends SurfaceObject {
    @NonNull SurfaceObjectPinDirection getPinDirection() ;

    boolean isIsSelected() ;

    /**
     * Unlike the inherited nullable getMetadata, this getter is declared non-null.
     */
    @NonNull SurfaceObjectSchemeMetadata getSchemeMetadata() ;

    /**
     * Select station with an animation.
     */
    void setSelected(boolean isSelected, @NonNull Animation animation) ;
}
