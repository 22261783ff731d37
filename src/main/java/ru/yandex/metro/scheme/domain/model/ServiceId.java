/*
 * Value type holding the string id of a service; equality, hash and parceling all go through that
 * single non-null string.
 */
package ru.yandex.metro.scheme.domain.model;

import text.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import id.ToStringBuilder;

import kotlin.jvm.internal.Intrinsics;

import schememodel.ParcelCreator;

public final class ServiceId implements Parcelable {
    public static final Parcelable.Creator<ServiceId> CREATOR = new ParcelCreator(13);
    public final String value;

    public ServiceId(String value) {
        // Null is rejected, which lets hashCode call value.hashCode without a guard.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The parcel is just the string, with no class marker, so readers must know a ServiceId
        // comes next.
        out.writeString(this.value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServiceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, ((ServiceId) obj).value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        // Passes the prefix builder, the value and a closing parenthesis to a helper that builds
        // the final string.
        return ToStringBuilder.appendAndBuild(StringBuilders.newBuilder("ServiceId(value="), this.value, ')');
    }
}
