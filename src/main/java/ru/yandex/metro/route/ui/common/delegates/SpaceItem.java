/*
 * A row that carries only an integer size; equality, hashing, the text form and the parcel form
 * all come from that one value.
 */
package ru.yandex.metro.route.ui.common.delegates;

import ag.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import mh.LorriRex;

import s5.StateUtils;

import kotlin.jvm.internal.Intrinsics;

public final class SpaceItem implements RouteElementItem {
    public static final Parcelable.Creator<SpaceItem> CREATOR = new LorriRex(16);
    public final int size;

    public SpaceItem(int size) {
        this.size = size;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SpaceItem)) {
            return false;
        }
        if (this.size == ((SpaceItem) o).size) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so a size of 16 hashes to 16.
        return Integer.hashCode(this.size);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilders.newBuilder("SpaceItem(size=");
        return StateUtils.finishWithInt(sb, this.size, ')');
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The single int is the whole parcel form.
        parcel.writeInt(this.size);
    }
}
