/*
 * Interface pairing a GeoObject road event, readable and replaceable, with a PlacemarkMapObject
 * appearance and validity check.
 */
package com.yandex.mapkit.directions.navigation_layer;

import com.yandex.mapkit.GeoObject;
import com.yandex.mapkit.map.PlacemarkMapObject;

public interface RoadEventView {
    PlacemarkMapObject getAppearance();

    GeoObject getRoadEvent();

    boolean isValid();

    void setRoadEvent(GeoObject event);
}
