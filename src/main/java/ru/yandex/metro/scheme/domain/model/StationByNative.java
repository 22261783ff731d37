/*
 * Adapts a native metrokit station to Station. Id, name, exits description and history info each
 * come from a lazy delegate that runs on the first getter call and is cached afterwards. Parceling
 * writes only the native station through NativeParcels, so none of the cached values are written.
 */
package ru.yandex.metro.scheme.domain.model;

import kotlin.Lazy;

import android.os.Parcel;
import android.os.Parcelable;

import l5.NativeParcels;

import ru.yandex.metro.common.domain.model.LocalizedString;
import ru.yandex.metro.common.domain.model.TextTable;
import ru.yandex.metro.common.domain.model.TextTableRow;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import schememodel.ParcelCreator;
import schememodel.StationByNativeInit;

public final class StationByNative implements Station {
    public static final Parcelable.Creator<StationByNative> CREATOR = new ParcelCreator(20);
    public final com.yandex.metrokit.scheme.data.Station nativeStation;
    public final Lazy id$delegate;
    public final Lazy name$delegate;
    public final Lazy exitsDescription$delegate;
    public final Lazy historyInfo$delegate;

    public StationByNative(com.yandex.metrokit.scheme.data.Station station) {
        // Null is rejected here because each delegate and writeToParcel read the native station.
        Intrinsics.checkNotNullParameter(station, "native");
        this.nativeStation = station;
        // Building the delegates is cheap; no native data is converted until a getter first asks
        // for it.
        this.id$delegate = LazyKt.lazy(new StationByNativeInit(this, 3));
        this.name$delegate = LazyKt.lazy(new StationByNativeInit(this, 4));
        LazyKt.lazy(new StationByNativeInit(this, 0));
        LazyKt.lazy(new StationByNativeInit(this, 5));
        this.exitsDescription$delegate = LazyKt.lazy(new StationByNativeInit(this, 1));
        this.historyInfo$delegate = LazyKt.lazy(new StationByNativeInit(this, 2));
    }

    @Override // ru.yandex.metro.scheme.domain.model.Station
    public final StationId getId() {
        return (StationId) this.id$delegate.getValue();
    }

    @Override // ru.yandex.metro.scheme.domain.model.Station
    public final LocalizedString getName() {
        return (LocalizedString) this.name$delegate.getValue();
    }

    @Override // ru.yandex.metro.scheme.domain.model.Station
    public final TextTable getExitsDescription() {
        // The first call does the conversion; later calls return the same cached object, including
        // a null if the initializer produced one.
        return (TextTable) this.exitsDescription$delegate.getValue();
    }

    @Override // ru.yandex.metro.scheme.domain.model.Station
    public final TextTableRow getHistoryInfo() {
        return (TextTableRow) this.historyInfo$delegate.getValue();
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The wrapper's own fields play no part in the parcel; only the native station is handed
        // over.
        NativeParcels.writeNative(out, this.nativeStation);
    }
}
