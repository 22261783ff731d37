/*
 * Base type for every object on a surface: validity, optional metadata and user payload, a
 * bounding box and an elevation.
 */
package com.yandex.metrokit.scheme_window.surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.metrokit.geometry.Box;

public interface SurfaceObject {
    boolean isValid();

    @Nullable SurfaceObjectSchemeMetadata getMetadata() ;

    @Nullable SurfaceObjectUserPayload getUserPayload() ;

    @NonNull Box getBbox() ;

    /**
     * Surface object elevation.
     */
    float getZ() ;
}
