/*
 * GeoRect over a native rectangle whose center and delta GeoPoints are derived lazily and cached
 * after first use. Only the native rectangle is written to the parcel, so after restoring, the
 * points are derived again on demand.
 */
package ru.yandex.metro.common.domain.model;

import kotlin.Lazy;

import android.os.Parcel;
import android.os.Parcelable;

import modelparcel.GeoRectPointFunction;
import modelparcel.ModelParcelableCreator;

import l5.NativeParcels;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class GeoRectByNative implements GeoRect {

    public static final Parcelable.Creator<GeoRectByNative> CREATOR = new ModelParcelableCreator(0);
    public final com.yandex.metrokit.GeoRect nativeGeoRect;
    public final Lazy centerLazy;
    public final Lazy deltaLazy;

    public GeoRectByNative(com.yandex.metrokit.GeoRect geoRect) {
        this.nativeGeoRect = geoRect;
        // computed on first access: 0 selects the center, 1 the delta
        this.centerLazy = LazyKt.lazy(new GeoRectPointFunction(this, 0));
        this.deltaLazy = LazyKt.lazy(new GeoRectPointFunction(this, 1));
    }

    @Override
    public GeoPoint getCenter() {
        // Kotlin's default lazy is synchronized, so concurrent first calls compute the center
        // once, and later calls return the same GeoPoint instance.
        return (GeoPoint) centerLazy.getValue();
    }

    @Override
    public GeoPoint getDelta() {
        return (GeoPoint) deltaLazy.getValue();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        NativeParcels.writeNative(out, nativeGeoRect);
    }
}
