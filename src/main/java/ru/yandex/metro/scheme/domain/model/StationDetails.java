/*
 * Contract for a station's full details, covering the station itself, its services, transfers,
 * working time, alerts, flags, map area and location, all parcelable as one object.
 */
package ru.yandex.metro.scheme.domain.model;

import android.os.Parcelable;

import java.util.List;

import ru.yandex.metro.common.domain.model.GeoPoint;
import ru.yandex.metro.common.domain.model.GeoRect;

public interface StationDetails extends Parcelable {
    List getAlerts();

    GeoRect getMapArea();

    List getFlags();

    GeoPoint getLocation();

    Station getStation();

    List getServices();

    StationDetailsWorkingTime getWorkingTime();

    List getTransfers();
}
