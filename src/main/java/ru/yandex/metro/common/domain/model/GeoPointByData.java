/*
 * GeoPoint backed by two plain doubles, with value equality and parceling of both coordinates. The
 * constructor and the parcel both put longitude before latitude, the reverse of the interface's
 * getter order.
 */
package ru.yandex.metro.common.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import parcelable.ParcelableCreator;

import kotlin.jvm.internal.Intrinsics;

public final class GeoPointByData implements GeoPoint {

    public static final Parcelable.Creator<GeoPointByData> CREATOR = new ParcelableCreator(27);
    public final double lon;
    public final double lat;

    /**
     * Arguments are longitude first, then latitude; passing them as (lat, lon) silently swaps the
     * coordinates.
     */
    public GeoPointByData(double lon, double lat) {
        this.lon = lon;
        this.lat = lat;
    }

    @Override
    public double getLon() {
        return lon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GeoPointByData)) {
            return false;
        }
        
        GeoPointByData geoPointByData = (GeoPointByData) o;
        // Double.compare rather than == makes NaN equal to NaN and 0.0 unequal to -0.0, which
        // keeps equals consistent with Double.hashCode below.
        if (Double.compare(lon, geoPointByData.lon) != 0) {
            return false;
        }
        return Double.compare(lat, geoPointByData.lat) == 0;
    }

    @Override
    public int hashCode() {
        int result = Double.hashCode(lon);
        result = 31 * result + Double.hashCode(lat);
        return result;
    }

    @Override
    public double getLat() {
        return lat;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GeoPointByData(lon=");
        sb.append(lon);
        sb.append(", lat=");
        sb.append(lat);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The order must stay lon then lat so the CREATOR reads each value into the right field.
        out.writeDouble(lon);
        out.writeDouble(lat);
    }
}
