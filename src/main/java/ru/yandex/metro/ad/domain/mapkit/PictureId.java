/*
 * Wraps a single non-null string that identifies a picture and gives it value equality and Parcel
 * support. Two ids are equal exactly when their strings are equal. The hash is the string's own
 * hash, and the parcel form is just that one string.
 */
package ru.yandex.metro.ad.domain.mapkit;

import text.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelCreator;

import kotlin.jvm.internal.Intrinsics;

public final class PictureId implements Parcelable {
    public static final Parcelable.Creator<PictureId> CREATOR = new ParcelCreator(2);
    public final String value;

    public PictureId(String value) {
        // The null check lets hashCode call value.hashCode() without a guard.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PictureId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, ((PictureId) obj).value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilders.of("PictureId(value=");
        builder.append(this.value);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // This one string is the whole parcel representation.
        parcel.writeString(this.value);
    }
}
