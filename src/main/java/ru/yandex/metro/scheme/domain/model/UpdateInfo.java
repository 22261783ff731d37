package ru.yandex.metro.scheme.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import l5.NativeParcels;

import kotlin.jvm.internal.Intrinsics;

import zh.ParcelCreator;

/**
 * Wraps a native update-info object for passing through parcels.
 */
public final class UpdateInfo implements Parcelable {

    public final com.yandex.metrokit.scheme.UpdateInfo nativeInfo;

    public static final Creator<UpdateInfo> CREATOR = new ParcelCreator(29);

    public UpdateInfo(com.yandex.metrokit.scheme.UpdateInfo updateInfo) {
        // This constructor has no null check, unlike most sibling wrappers.
        this.nativeInfo = updateInfo;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The native object is the only content written.
        NativeParcels.writeNative(parcel, this.nativeInfo);
    }
}
