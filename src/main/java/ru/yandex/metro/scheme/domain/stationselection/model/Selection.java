package ru.yandex.metro.scheme.domain.stationselection.model;

import ag.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import ru.yandex.metro.scheme.domain.model.ServiceStationId;

import kotlin.jvm.internal.Intrinsics;

import zh.IndexedCreator;

/**
 * A pair of optional parcelables. Either slot may be null, and EMPTY has both null.
 */
public final class Selection<T extends Parcelable> implements Parcelable {

    public final Parcelable first;

    public final Parcelable second;

    public static final Creator<Selection<?>> CREATOR = new IndexedCreator(1);

    /**
     * EMPTY is one shared instance, but equals compares contents, so any selection with two nulls
     * also equals it.
     */
    public static final Selection EMPTY = new Selection(null, null);

    public Selection(Parcelable t, Parcelable t2) {
        this.first = t;
        this.second = t2;
    }

    // A set bit in mask keeps the value already held by selection
    public static Selection copy$default(Selection selection, ServiceStationId stationId, ServiceStationId stationId2, int mask) {
        // Example: mask 1 keeps selection.first and takes stationId2 as second. Mask 3 copies both
        // slots and ignores the arguments.
        Parcelable t = stationId;
        Parcelable t2 = stationId2;
        if ((mask & 1) != 0) {
            t = selection.first;
        }
        if ((mask & 2) != 0) {
            t2 = selection.second;
        }
        // This dereferences selection, so a null selection throws here even when mask is 0.
        selection.getClass();
        return new Selection(t, t2);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String toString() {
        return StringBuilders.create("Selection(a=").append(this.first).append(", b=").append(this.second).append(')').toString();
    }

    public final int hashCode() {
        Parcelable t = this.first;
        int i = 0;
        // Null slots add 0. For example, a first hash of 5 with an empty second gives 5 * 31 + 0 =
        // 155.
        int hashCode = (t == null ? 0 : t.hashCode()) * 31;
        Parcelable t2 = this.second;
        if (t2 != null) {
            i = t2.hashCode();
        }
        return hashCode + i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Selection)) {
            return false;
        }
        Selection other = (Selection) obj;
        if (!Intrinsics.areEqual(this.first, other.first) || !Intrinsics.areEqual(this.second, other.second)) {
            return false;
        }
        return true;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // writeParcelable accepts null, so empty slots round-trip. First must be read back before
        // second.
        parcel.writeParcelable(this.first, i);
        parcel.writeParcelable(this.second, i);
    }
}
