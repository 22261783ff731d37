/*
 * Carries one SurfaceController reference, fixed at construction, and adds no behavior of its own.
 */
package app.scheme2;

import com.yandex.metrokit.scheme_window.surface.SurfaceController;

public final class SurfaceHolder {

    public final SurfaceController surfaceController;

    public SurfaceHolder(SurfaceController surfaceController) {
        this.surfaceController = surfaceController;
    }
}
