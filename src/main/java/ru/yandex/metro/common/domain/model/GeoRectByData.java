/*
 * GeoRect built from two required GeoPoint values, which it stores and returns as given.
 */
package ru.yandex.metro.common.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import parcelable.ParcelableCreator;

import kotlin.jvm.internal.Intrinsics;

public final class GeoRectByData implements GeoRect {

    public static final Parcelable.Creator<GeoRectByData> CREATOR = new ParcelableCreator(29);
    public final GeoPoint center;
    public final GeoPoint delta;

    public GeoRectByData(GeoPoint center, GeoPoint delta) {
        Intrinsics.checkNotNullParameter(center, "center");
        Intrinsics.checkNotNullParameter(delta, "delta");
        this.center = center;
        this.delta = delta;
    }

    @Override
    public GeoPoint getCenter() {
        return center;
    }

    @Override
    public GeoPoint getDelta() {
        return delta;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // writeParcelable writes each point's class name before its data, so a center or delta of
        // either GeoPoint implementation can be restored. The center must stay first to match the
        // reader.
        out.writeParcelable(center, flags);
        out.writeParcelable(delta, flags);
    }
}
