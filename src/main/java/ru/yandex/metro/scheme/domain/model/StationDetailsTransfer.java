package ru.yandex.metro.scheme.domain.model;

import kotlin.Lazy;

import android.os.Parcel;
import android.os.Parcelable;

import l5.NativeParcels;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import zh.ParcelCreator;
import zh.StationDetailsTransferValue;

/**
 * Wraps a native transfer. The from-station, to-station and line are built lazily from it.
 */
public final class StationDetailsTransfer implements Parcelable {

    public final Lazy fromStation;
    public final com.yandex.metrokit.scheme.data.StationDetailsTransfer nativeDetails;
    public final Lazy toStation;
    public final Lazy transferLine;

    public static final Creator<StationDetailsTransfer> CREATOR = new ParcelCreator(23);

    public StationDetailsTransfer(com.yandex.metrokit.scheme.data.StationDetailsTransfer stationDetailsTransfer) {
        // A null native object is rejected before the lazy values that read it are created.
        Intrinsics.checkNotNullParameter(stationDetailsTransfer, "native");
        this.nativeDetails = stationDetailsTransfer;
        this.fromStation = LazyKt.lazy(new StationDetailsTransferValue(this, 0));
        this.toStation = LazyKt.lazy(new StationDetailsTransferValue(this, 2));
        this.transferLine = LazyKt.lazy(new StationDetailsTransferValue(this, 1));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Only the native object goes into the parcel. The lazy fields are not stored.
        NativeParcels.writeNative(parcel, this.nativeDetails);
    }
}
