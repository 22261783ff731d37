package com.yandex.mapkit.directions.navigation_layer;

import android.graphics.PointF;

import com.yandex.mapkit.Animation;
import com.yandex.mapkit.map.CameraPosition;

/**
 * Camera listeners are added and removed in pairs through addListener and removeListener.
 */
public interface Camera {
    void addListener(CameraListener listener);

    boolean isEnabled();

    boolean isValid();

    void move(CameraPosition position, Animation animation);

    void removeListener(CameraListener listener);

    void scrollToAnchor(Animation animation);

    /**
     * The anchor is a screen point; scrollToAnchor moves the camera back to it with the given
     * animation.
     */
    void setAnchor(PointF point, Animation animation);

    /**
     * Turns the auto following mode on or off.
     */
    void setAutoFollowingEnabled(boolean enabled, Animation animation);

    /**
     * Turns the auto rotation on or off.
     */
    void setAutoRotationEnabled(boolean enabled, Animation animation);

    /**
     * Turns the auto zoom on or off.
     */
    void setAutoZoomEnabled(boolean enabled, Animation animation);

    /**
     * setEnabled takes no Animation, unlike the auto-mode switches above.
     */
    void setEnabled(boolean enabled);
}
