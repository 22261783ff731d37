package ru.yandex.metro.scheme.domain.model;

import ag.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import id.TextBuilders;

import kotlin.jvm.internal.Intrinsics;

import zh.ParcelCreator;

/**
 * Style identified by its string value alone.
 */
public final class Style implements Parcelable {

    public static final Creator<Style> CREATOR = new ParcelCreator(28);

    public final String value;

    public Style(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        this.value = str;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String toString() {
        return TextBuilders.finish(StringBuilders.create("Style(value="), this.value, ')');
    }

    public final int hashCode() {
        // Hash and equality both use value only, so styles with equal strings compare equal.
        return this.value.hashCode();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Style)) {
            return false;
        }
        Style other = (Style) obj;
        if (Intrinsics.areEqual(this.value, other.value)) {
            return true;
        }
        return false;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The parcel holds just the string.
        parcel.writeString(this.value);
    }
}
