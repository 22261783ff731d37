/*
 * A surface object that can return the tracking object it belongs to.
 */
package com.yandex.metrokit.scheme_window.surface;

public interface TrackingSurfaceObject extends SurfaceObject {
    TrackingObject getTrackingObject();
}
