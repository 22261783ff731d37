/*
 * Parcelable value type for a scheme identifier string, compared, hashed and printed by that
 * string.
 */
package ru.yandex.metro.scheme.domain.model;

import ag.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import id.ModelSupport;

import kotlin.jvm.internal.Intrinsics;

import zh.SchemeModelCreator;

public final class SchemeId implements Parcelable {
    public static final Parcelable.Creator<SchemeId> CREATOR = new SchemeModelCreator(5);
    /**
     * Shared instance. Because equality is by value, any SchemeId built from the same string
     * equals it, so callers need not compare by reference.
     */
    public static final SchemeId EMPTY = new SchemeId("");
    public final String value;

    public SchemeId(String value) {
        // Null is rejected, so hashCode can use value without a null check.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The string is the whole payload, and the creator must read exactly one string back.
        out.writeString(this.value);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SchemeId)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((SchemeId) o).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return ModelSupport.appendAndClose(StringBuilders.create("SchemeId(value="), this.value, ')');
    }
}
