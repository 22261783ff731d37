/*
 * Lists three positions for an info card and lets a value travel in a Parcel, where it is stored
 * as a single string holding its constant name.
 */
package ru.yandex.metro.special.ui.info;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import zh.ParcelCreator;

public enum CardPosition implements Parcelable {
    COLLAPSED, OPENED, EXPANDED
    ;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(name());
    }

    public static final Parcelable.Creator<CardPosition> CREATOR = new ParcelCreator(15);
}
