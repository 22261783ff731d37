/*
 * Pairs a required SpecialSchemeInfo with a visibility flag. Equality, hash, string form and
 * parcel output cover both fields, always with the info first and the flag second.
 */
package ru.yandex.metro.scheme.presentation.showcase;

import ag.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import app.factory.SpecialSchemeInfo;

import kotlin.jvm.internal.Intrinsics;

import zh.ParcelCreator;

public final class SchemeSpecialState implements Parcelable {

    public final SpecialSchemeInfo specialSchemeInfo;

    public final boolean isVisible;

    public SchemeSpecialState(SpecialSchemeInfo specialSchemeInfo, boolean isVisible) {
        // Only the info is checked, since the flag is a primitive.
        Intrinsics.checkNotNullParameter(specialSchemeInfo, "specialSchemeInfo");
        this.specialSchemeInfo = specialSchemeInfo;
        this.isVisible = isVisible;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SchemeSpecialState)) {
            return false;
        }
        SchemeSpecialState schemeSpecialState = (SchemeSpecialState) obj;
        if (!Intrinsics.areEqual(this.specialSchemeInfo, schemeSpecialState.specialSchemeInfo)) {
            return false;
        }
        if (this.isVisible != schemeSpecialState.isVisible) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: an info hash of 10 gives 10*31 + 1 = 311 when visible and 310 when hidden.
        return (this.specialSchemeInfo.hashCode() * 31) + (this.isVisible ? 1 : 0);
    }

    public String toString() {
        StringBuilder builder = StringBuilders.newBuilder("SchemeSpecialState(specialSchemeInfo=");
        builder.append(this.specialSchemeInfo);
        builder.append(", isVisible=");
        return StringBuilders.appendBooleanAndFinish(builder, this.isVisible, ')');
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The info goes first in its own format, then the flag as int 1 or 0. Reading must follow
        // this order.
        this.specialSchemeInfo.writeToParcel(parcel, flags);
        parcel.writeInt(this.isVisible ? 1 : 0);
    }

    public static final Parcelable.Creator<SchemeSpecialState> CREATOR = new ParcelCreator(8);
}
