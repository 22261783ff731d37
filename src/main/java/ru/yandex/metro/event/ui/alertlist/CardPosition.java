/*
 * A parcelable three-value card position. Each constant is written to a parcel as its name()
 * string, and the shared ParcelCreator handles reading it back.
 */
package ru.yandex.metro.event.ui.alertlist;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelCreator;

import kotlin.jvm.internal.Intrinsics;

public enum CardPosition implements Parcelable {
    HIDDEN,
    OPENED,
    EXPANDED;

    public static final Parcelable.Creator<CardPosition> CREATOR = new ParcelCreator(15);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Renaming a constant changes the stored value.
        parcel.writeString(name());
    }
}
