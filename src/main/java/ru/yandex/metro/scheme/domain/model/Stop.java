package ru.yandex.metro.scheme.domain.model;

import kotlin.Lazy;

import android.os.Parcel;
import android.os.Parcelable;

import l5.NativeParcels;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import zh.ParcelCreator;
import zh.StopValue;

/**
 * Wraps a native stop. Only the stop-info value is kept as a lazy field.
 */
public final class Stop implements Parcelable {

    public final com.yandex.metrokit.scheme.data.Stop nativeStop;
    public final Lazy stopInfo;

    public static final Creator<Stop> CREATOR = new ParcelCreator(27);

    public Stop(com.yandex.metrokit.scheme.data.Stop stop) {
        // A null native stop is rejected before any lazy value that reads it is created.
        Intrinsics.checkNotNullParameter(stop, "native");
        this.nativeStop = stop;
        this.stopInfo = LazyKt.lazy(new StopValue(this, 0));
        // These lazy values are created but never kept
        LazyKt.lazy(new StopValue(this, 2));
        LazyKt.lazy(new StopValue(this, 1));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Only the native stop is written to the parcel.
        NativeParcels.writeNative(parcel, this.nativeStop);
    }
}
