package com.yandex.metrokit.scheme_window.camera;

import androidx.annotation.NonNull;

import com.yandex.metrokit.Animation;
import com.yandex.metrokit.ScreenPoint;
import com.yandex.metrokit.ScreenRect;
import com.yandex.metrokit.geometry.Box;
import com.yandex.metrokit.geometry.Point;

/**
 * Controls the camera of one window: focus rect, scale limits, position and fitting, and change
 * listeners.
 */
public interface CameraController {
    boolean isValid();

    /**
     * Current focus rect.
     */
    @NonNull ScreenRect getFocusRect() ;

    /**
     * Sets focus rect for the window.
     *
     * @param focusRect to be set
     * @param animation controls if camera movement should be animated
     */
    void setFocusRect(@NonNull ScreenRect focusRect, @NonNull Animation animation) ;

    /**
     * Gets camera.
     */
    @NonNull Camera getCamera() ;

    /**
     * Gets min possible scale.
     */
    float getMinScale() ;

    /**
     * Gets max possible scale.
     */
    float getMaxScale() ;

    /**
     * Gets initial scale, which is used as default initial camera scale.
     */
    float getInitialScale() ;

    /**
     * Sets camera.
     *
     * @param camera    Camera to be set
     * @param animation controls if camera movement should be animated
     */
    void setCamera(@NonNull Camera camera, @NonNull Animation animation) ;

    /**
     * World-to-screen conversion, the same pair of operations as on SchemeWindow.
     */
    @NonNull ScreenPoint worldToScreen(@NonNull Point point) ;

    @NonNull Point screenToWorld(@NonNull ScreenPoint point) ;

    /**
     * Fits camera into specified box.
     *
     * @param box       Box to fit to
     * @param animation controls if camera movement should be animated
     */
    void setCameraFittingBox(@NonNull Box box, @NonNull Animation animation) ;

    /**
     * Each camera change reaches the listener as didChangeCamera, together with its source.
     */
    void addCameraListener(@NonNull CameraListener listener) ;

    /**
     * Pass the same instance that was given to addCameraListener.
     */
    void removeCameraListener(@NonNull CameraListener listener) ;
}
