/*
 * Parcelable wrapper around a non-null country code string, compared, hashed and printed by that
 * string alone.
 */
package ru.yandex.metro.scheme.domain.model;

import ag.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import id.ModelSupport;

import mh.LorriRex;

import kotlin.jvm.internal.Intrinsics;

public final class CountryCode implements Parcelable {
    public static final Parcelable.Creator<CountryCode> CREATOR = new LorriRex(29);
    public final String value;

    public CountryCode(String value) {
        // Null is rejected here, which lets hashCode call value.hashCode() without a check.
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
        // The string is the whole parcel payload, so the reading creator needs only one
        // readString.
        out.writeString(this.value);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CountryCode)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((CountryCode) o).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        // Prints as CountryCode(value=...), built from the prefix, the value and a closing
        // parenthesis.
        return ModelSupport.appendAndClose(StringBuilders.create("CountryCode(value="), this.value, ')');
    }
}
