package ru.yandex.metro.scheme.domain.model;

import kotlin.Lazy;

import android.os.Parcel;
import android.os.Parcelable;

import l5.NativeParcels;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import zh.ParcelCreator;
import zh.StationDetailsWorkingTimeValue;

/**
 * Wraps native opening and closing times. Open and close are read lazily from the native object.
 */
public final class StationDetailsWorkingTime implements Parcelable {

    public final Lazy closeTime;
    public final com.yandex.metrokit.scheme.data.StationDetailsWorkingTime nativeTime;
    public final Lazy openTime;

    public static final Creator<StationDetailsWorkingTime> CREATOR = new ParcelCreator(24);

    public StationDetailsWorkingTime(com.yandex.metrokit.scheme.data.StationDetailsWorkingTime stationDetailsWorkingTime) {
        // Unlike the sibling wrappers, this constructor does not check the native argument for
        // null.
        this.nativeTime = stationDetailsWorkingTime;
        this.openTime = LazyKt.lazy(new StationDetailsWorkingTimeValue(this, 2));
        this.closeTime = LazyKt.lazy(new StationDetailsWorkingTimeValue(this, 0));
        // These lazy values are created but never kept
        LazyKt.lazy(new StationDetailsWorkingTimeValue(this, 3));
        LazyKt.lazy(new StationDetailsWorkingTimeValue(this, 1));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The parcel holds only the native time object.
        NativeParcels.writeNative(parcel, this.nativeTime);
    }
}
