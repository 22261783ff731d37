/*
 * Controls what a window draws. It exposes the main and route surfaces, the language, style, zoom
 * level and background color, and it loads schemes and routes. Its listeners hear about surface
 * updates and zoom level changes.
 */
package com.yandex.metrokit.scheme_window.surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.metrokit.Language;
import com.yandex.metrokit.scheme.data.routing.Route;
import com.yandex.metrokit.scheme_manager.Scheme;

public interface SurfaceController {
    boolean isValid();

    /**
     * Both surfaces are declared nullable, so callers must check for null before using either one.
     */
    @Nullable Surface getMainSurface() ;

    @Nullable Surface getRouteSurface() ;

    @NonNull ZoomLevel getZoomLevel() ;

    @NonNull Language getLanguage() ;

    void setLanguage(@NonNull Language language) ;

    @Nullable String getStyle() ;

    void setStyle(@Nullable String style) ;

    void setDefaultStyle() ;

    void setDarkStyle() ;

    void addListener(@NonNull SurfaceControllerListener listener) ;

    void removeListener(@NonNull SurfaceControllerListener listener) ;

    /**
     * The two synchronous overloads differ only in whether a style string is given; the async
     * variant always takes all three arguments and returns nothing.
     */
    void setScheme(@NonNull Scheme scheme, @NonNull Language language, @NonNull String style);

    void setScheme(@NonNull Scheme scheme, @NonNull Language language);

    void setSchemeAsync(@NonNull Scheme scheme, @NonNull Language language, @NonNull String style);

    void setRoute(@NonNull Route route) ;

    void removeRoute() ;

    void setBackgroundColor(int color);

    void clearSurfaces() ;
}
