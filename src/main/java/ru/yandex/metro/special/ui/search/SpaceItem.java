/*
 * A field-free SpecialSearchItem with a shared INSTANCE, whose parcel form is the single int 1.
 */
package ru.yandex.metro.special.ui.search;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import zh.ParcelCreator;

public final class SpaceItem extends SpecialSearchItem {

    /**
     * equals is not overridden, so SpaceItems compare equal only when they are the same object,
     * such as this instance.
     */
    public static final SpaceItem INSTANCE = new SpaceItem();

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(1);
    }

    public static final Parcelable.Creator<SpaceItem> CREATOR = new ParcelCreator(19);
}
