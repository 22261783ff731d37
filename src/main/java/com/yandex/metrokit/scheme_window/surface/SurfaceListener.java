/*
 * Callback that receives the surface object a user tapped.
 */
package com.yandex.metrokit.scheme_window.surface;

import androidx.annotation.NonNull;

public interface SurfaceListener {
    void didTapSurfaceObject(@NonNull SurfaceObject object);
}
