/*
 * Contract for an object that follows a scheme item. It exposes the item's zoom level, metadata
 * and selection, the surface object that currently stands for it, and listeners for changes.
 */
package com.yandex.metrokit.scheme_window.surface;

import com.yandex.metrokit.Animation;

public interface TrackingObject {
    ZoomLevel getZoomLevel();
    SurfaceObjectSchemeMetadata getTrackingMetadata();
    boolean isIsSelected();
    void setSelected(boolean isSelected, Animation animation);
    SurfaceObject getCurrentSurfaceObject();

    void addListener(TrackingObjectListener trackingObjectListener);
    void removeListener(TrackingObjectListener trackingObjectListener);
}
