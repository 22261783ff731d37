package ru.yandex.metro.scheme.domain.model;

import ag.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import id.TextBuilders;

import kotlin.jvm.internal.Intrinsics;

import zh.ParcelCreator;

/**
 * Station identifier compared purely by its string value.
 */
public final class StationId implements Parcelable {

    public static final Creator<StationId> CREATOR = new ParcelCreator(25);

    public final String value;

    public StationId(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        this.value = str;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String toString() {
        // For example, a value "abc" gives "StationId(value=abc)".
        return TextBuilders.finish(StringBuilders.create("StationId(value="), this.value, ')');
    }

    public final int hashCode() {
        // Equality and hash both use value alone, so two ids with equal strings are
        // interchangeable as map keys.
        return this.value.hashCode();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StationId)) {
            return false;
        }
        StationId other = (StationId) obj;
        if (Intrinsics.areEqual(this.value, other.value)) {
            return true;
        }
        return false;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The value is the only field, so the parcel holds one string.
        parcel.writeString(this.value);
    }
}
