/*
 * Callback told when a tracking object's current surface object changes.
 */
package com.yandex.metrokit.scheme_window.surface;

public interface TrackingObjectListener {
    void didChangeSurfaceObject();
}
