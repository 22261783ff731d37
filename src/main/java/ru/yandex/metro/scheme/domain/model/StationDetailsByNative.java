package ru.yandex.metro.scheme.domain.model;

import kotlin.Lazy;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import l5.NativeParcels;

import ru.yandex.metro.common.domain.model.GeoPoint;
import ru.yandex.metro.common.domain.model.GeoRect;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import zh.ParcelCreator;
import zh.StationDetailsByNativeValue;
import zh.StationDetailsWrapper;

/**
 * Wraps a native station-details object and exposes its parts through lazily built values. Only
 * the native object is written to a parcel, so the lazy fields are rebuilt after restore.
 */
public final class StationDetailsByNative implements StationDetails {

    public final Lazy bounds;
    public final Lazy content;
    public final Lazy location;
    public final com.yandex.metrokit.scheme.data.StationDetails nativeDetails;
    public final Lazy transfers;
    public final Lazy workingTime;

    public static final Parcelable.Creator<StationDetailsByNative> CREATOR = new ParcelCreator(22);

    public StationDetailsByNative(com.yandex.metrokit.scheme.data.StationDetails stationDetails) {
        // A null native object is rejected here, so every lazy value below can read nativeDetails.
        Intrinsics.checkNotNullParameter(stationDetails, "native");
        this.nativeDetails = stationDetails;
        this.transfers = LazyKt.lazy(new StationDetailsByNativeValue(this, 3));
        this.workingTime = LazyKt.lazy(new StationDetailsByNativeValue(this, 4));
        this.bounds = LazyKt.lazy(new StationDetailsByNativeValue(this, 1));
        this.location = LazyKt.lazy(new StationDetailsByNativeValue(this, 0));
        this.content = LazyKt.lazy(new StationDetailsByNativeValue(this, 2));
    }

    @Override
    public final List getAlerts() {
        // Alerts, services, station and flags all come from the same content value, so it is built
        // once and shared by those four getters.
        return ((StationDetailsWrapper) this.content.getValue()).getAlerts();
    }

    @Override
    public final GeoRect getMapArea() {
        return (GeoRect) this.bounds.getValue();
    }

    @Override
    public final List getTransfers() {
        return (List) this.transfers.getValue();
    }

    @Override
    public final List getServices() {
        return ((StationDetailsWrapper) this.content.getValue()).getStationDetails().getServices();
    }

    @Override
    public final Station getStation() {
        return ((StationDetailsWrapper) this.content.getValue()).getStationDetails().getStation();
    }

    @Override
    public final List getFlags() {
        return ((StationDetailsWrapper) this.content.getValue()).getFlags();
    }

    @Override
    public final GeoPoint getLocation() {
        return (GeoPoint) this.location.getValue();
    }

    @Override
    public final StationDetailsWorkingTime getWorkingTime() {
        return (StationDetailsWorkingTime) this.workingTime.getValue();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Only the native object is written. Any lazy value already computed is dropped and
        // recomputed on the restored instance.
        NativeParcels.writeNative(parcel, this.nativeDetails);
    }
}
