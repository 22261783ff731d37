/*
 * Callbacks from a surface controller for a main surface update, a route surface update or a zoom
 * level change.
 */
package com.yandex.metrokit.scheme_window.surface;

import androidx.annotation.NonNull;

public interface SurfaceControllerListener {
    void didUpdateMainSurface();

    void didUpdateRouteSurface();

    void didChangeZoomLevel(@NonNull ZoomLevel zoomLevel);
}
