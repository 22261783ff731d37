package com.yandex.metrokit.scheme_window;

import androidx.annotation.NonNull;

import com.yandex.metrokit.ScreenPoint;
import com.yandex.metrokit.geometry.Point;
import com.yandex.metrokit.scheme_window.camera.CameraController;
import com.yandex.metrokit.scheme_window.surface.SurfaceController;

/**
 * A scheme window converts between world and screen coordinates and exposes its surface, its
 * camera and its tap events.
 */
public interface SchemeWindow {
    boolean isValid();

    /**
     * Converts world coordinate to screen coordinate.
     *
     * @param point World coordinate.
     * @return Screen coordinate that corresponds to the input world coordinate.
     */
    @NonNull ScreenPoint worldToScreen(@NonNull Point point) ;

    /**
     * Converts screen coordinate to world coordinate.
     *
     * @param point Screen coordinate.
     * @return World coordinate that corresponds to the input screen coordinate.
     */
    @NonNull Point screenToWorld(@NonNull ScreenPoint point) ;

    /**
     * Renders the window's contents into the PDF file named by outputPdf.
     */
    void renderToPdf(@NonNull String outputPdf) ;

    @NonNull SurfaceController getSurfaceController() ;

    @NonNull CameraController getCameraController() ;

    /**
     * Attach a listener to receive tap events.
     */
    void addTapListener(@NonNull TapListener listener) ;

    /**
     * Pass the same instance that was given to addTapListener.
     */
    void removeTapListener(@NonNull TapListener listener) ;

    /**
     * True if windows zooms on double tap.
     */
    boolean isIsZoomOnDoubleTapEnabled() ;

    /**
     * Turns the zoom reported by isIsZoomOnDoubleTapEnabled on or off.
     */
    void setIsZoomOnDoubleTapEnabled(boolean isIsZoomOnDoubleTapEnabled) ;

    /**
     * Current frame rate.
     */
    float fps() ;
}
