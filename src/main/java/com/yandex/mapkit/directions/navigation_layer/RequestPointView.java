/*
 * Interface pairing a RequestPoint, readable and replaceable, with a PlacemarkMapObject appearance
 * and a validity check.
 */
package com.yandex.mapkit.directions.navigation_layer;

import com.yandex.mapkit.RequestPoint;
import com.yandex.mapkit.map.PlacemarkMapObject;

public interface RequestPointView {
    PlacemarkMapObject getAppearance();

    RequestPoint getRequestPoint();

    boolean isValid();

    void setRequestPoint(RequestPoint point);
}
