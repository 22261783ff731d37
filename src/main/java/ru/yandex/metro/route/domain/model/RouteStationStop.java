/*
 * Wraps a native station stop and resolves its station, line, platform and arrival time lazily.
 * Each value is produced on first read by a helper object given this instance and cached
 * afterwards. Parcelling writes only the native stop.
 */
package ru.yandex.metro.route.domain.model;

import kotlin.Lazy;

import android.os.Parcel;
import android.os.Parcelable;

import nativeparcel.NativeParcels;

import mh.LorriRex;
import mh.RouteStationStopValues;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class RouteStationStop implements Parcelable {
    public static final Parcelable.Creator<RouteStationStop> CREATOR = new LorriRex(1);
    public final Lazy arrivalTime$delegate;
    public final Lazy line$delegate;
    public final com.yandex.metrokit.scheme.data.routing.RouteStationStop nativeStop;
    public final Lazy platform$delegate;
    public final Lazy station$delegate;

    public RouteStationStop(com.yandex.metrokit.scheme.data.routing.RouteStationStop nativeStop) {
        // A null stop fails here, before any lazy value can capture it.
        Intrinsics.checkNotNullParameter(nativeStop, "native");
        this.nativeStop = nativeStop;
        // The lazies are only created here; none of them runs until its first getValue, so
        // building a stop performs none of these lookups.
        this.station$delegate = LazyKt.lazy(new RouteStationStopValues(this, 3));
        this.line$delegate = LazyKt.lazy(new RouteStationStopValues(this, 0));
        this.platform$delegate = LazyKt.lazy(new RouteStationStopValues(this, 1));
        this.arrivalTime$delegate = LazyKt.lazy(new RouteStationStopValues(this, 2));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        NativeParcels.write(out, this.nativeStop);
    }
}
