/*
 * Native conversions from a general surface object to its specific kinds; each result is declared
 * nullable, so check it before use.
 */
package com.yandex.metrokit.scheme_window.surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SurfaceObjectConverter {

    public static @Nullable native SchemeSurfaceObject asSchemeSurfaceObject(@NonNull SurfaceObject object) ;

    public static @Nullable native PlacemarkSurfaceObject asPlacemarkSurfaceObject(@NonNull SurfaceObject object) ;

    public static @Nullable native SurfaceObjectCollection asSurfaceObjectCollection(@NonNull SurfaceObject object) ;

    public static @Nullable native TrackingSurfaceObject asTrackingSurfaceObject(@NonNull SurfaceObject surfaceObject) ;
}
