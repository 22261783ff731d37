/*
 * Parcelable wrapper around a non-null link id string. Equality, hash and text form all come from
 * that string alone.
 */
package ru.yandex.metro.scheme.domain.model;

import ag.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import id.ModelSupport;

import kotlin.jvm.internal.Intrinsics;

import zh.SchemeModelCreator;

public final class LinkId implements Parcelable {
    public static final Parcelable.Creator<LinkId> CREATOR = new SchemeModelCreator(3);
    public final String value;

    public LinkId(String value) {
        // Rejecting null here keeps hashCode free of a null check.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The single string is the entire parcel payload and must be read back with one
        // readString.
        out.writeString(this.value);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LinkId)) {
            return false;
        }
        // Two ids are equal exactly when their strings are equal, whether or not they are the same
        // instance.
        return Intrinsics.areEqual(this.value, ((LinkId) o).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return ModelSupport.appendAndClose(StringBuilders.create("LinkId(value="), this.value, ')');
    }
}
