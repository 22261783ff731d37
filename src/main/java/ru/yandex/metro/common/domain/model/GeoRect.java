/*
 * Rectangle described by a center GeoPoint and a delta GeoPoint.
 */
package ru.yandex.metro.common.domain.model;

import android.os.Parcelable;

public interface GeoRect extends Parcelable {

    GeoPoint getCenter();

    GeoPoint getDelta();
}
