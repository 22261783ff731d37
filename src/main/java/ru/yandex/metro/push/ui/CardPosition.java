/*
 * Lists three card positions and makes them parcelable by writing the constant name. A shared
 * ParcelCreator instance is registered as CREATOR.
 */
package ru.yandex.metro.push.ui;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelCreator;

import kotlin.jvm.internal.Intrinsics;

public enum CardPosition implements Parcelable {
    HIDDEN,
    OPENED,
    EXPANDED;
    
    public static final Parcelable.Creator<CardPosition> CREATOR = new ParcelCreator(22);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(name());
    }
}
