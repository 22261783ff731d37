/*
 * Latitude and longitude pair, backed by plain doubles or a native point.
 */
package ru.yandex.metro.common.domain.model;

import android.os.Parcelable;

public interface GeoPoint extends Parcelable {

    double getLat();

    double getLon();
}
