/*
 * Common view of a station served by one or more services, one of which is its display service.
 */
package ru.yandex.metro.scheme.domain.model;

import android.os.Parcelable;

import java.util.List;

public interface ServiceStation extends Parcelable {
    Service getDisplayService();

    Station getStation();

    List getServices();
}
