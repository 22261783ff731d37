package ru.yandex.metro.route.domain.model;

import ac.j;

import android.os.Parcel;
import android.os.Parcelable;

import l5.NativeParcels;

import mh.LorriRex;
import mh.RouteStationStopValues;

import u5.a0_2;

/**
 * Wraps a native station stop. Station, line, platform and arrival time all derive from it.
 */
public final class RouteStationStop implements Parcelable {
    public static final Parcelable.Creator<RouteStationStop> CREATOR = new LorriRex(1);
    public final j arrivalTime$delegate;
    public final j line$delegate;
    public final com.yandex.metrokit.scheme.data.routing.RouteStationStop nativeStop;
    public final j platform$delegate;
    public final j station$delegate;

    public RouteStationStop(com.yandex.metrokit.scheme.data.routing.RouteStationStop nativeStop) {
        a0_2.k(nativeStop, "native");
        this.nativeStop = nativeStop;
        this.station$delegate = a0_2.J(new RouteStationStopValues(this, 3));
        this.line$delegate = a0_2.J(new RouteStationStopValues(this, 0));
        this.platform$delegate = a0_2.J(new RouteStationStopValues(this, 1));
        this.arrivalTime$delegate = a0_2.J(new RouteStationStopValues(this, 2));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Only the native stop is written. The derived values are not part of the parcel.
     */
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        a0_2.k(out, "out");
        NativeParcels.write(out, this.nativeStop);
    }
}
