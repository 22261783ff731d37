/*
 * Parcelable carrying a single visibility flag.
 */
package ru.yandex.metro.ad.ui.banner;

import android.os.Parcel;
import android.os.Parcelable;

import parcelable.ParcelableCreator;

import kotlin.jvm.internal.Intrinsics;

public final class OvertopBannerOuterState implements Parcelable {

    public static final Parcelable.Creator<OvertopBannerOuterState> CREATOR = new ParcelableCreator(20);
    public final boolean visible;

    public OvertopBannerOuterState(boolean visible) {
        this.visible = visible;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The flag is stored as an int, 1 for true and 0 for false, and the reader must map it
        // back the same way.
        parcel.writeInt(visible ? 1 : 0);
    }
}
