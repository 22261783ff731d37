/*
 * GeoPoint that reads latitude and longitude straight from a wrapped native point on every call,
 * and parcels that native point through NativeParcels.writeNative.
 */
package ru.yandex.metro.common.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import l5.NativeParcels;

import parcelable.ParcelableCreator;

import kotlin.jvm.internal.Intrinsics;

public final class GeoPointByNative implements GeoPoint {

    public static final Parcelable.Creator<GeoPointByNative> CREATOR = new ParcelableCreator(28);
    /**
     * No equals is defined, so collections treat two wrappers around equal native points as
     * different objects.
     */
    public final com.yandex.metrokit.GeoPoint nativeGeoPoint;

    public GeoPointByNative(com.yandex.metrokit.GeoPoint geoPoint) {
        this.nativeGeoPoint = geoPoint;
    }

    @Override
    public double getLat() {
        return nativeGeoPoint.getLat();
    }

    @Override
    public double getLon() {
        return nativeGeoPoint.getLon();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        NativeParcels.writeNative(out, nativeGeoPoint);
    }
}
