/*
 * List entry carrying a country code. It implements SchemeInitItem so it can sit in the same list
 * as scheme and space entries. Equality, hash, string form and parcel output all delegate to the
 * country code.
 */
package ru.yandex.metro.scheme.presentation.scheme_init.delegates;

import ag.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import ru.yandex.metro.scheme.domain.model.CountryCode;

import kotlin.jvm.internal.Intrinsics;

import zh.ParcelCreator;

public final class HeaderItem implements SchemeInitItem {

    public final CountryCode countryCode;

    public HeaderItem(CountryCode countryCode) {
        // A null country code fails here, so equals and hashCode can use the field without null
        // handling.
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        this.countryCode = countryCode;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeaderItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countryCode, ((HeaderItem) obj).countryCode)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.countryCode.hashCode();
    }

    public String toString() {
        return StringBuilders.newBuilder("HeaderItem(countryCode=").append(this.countryCode).append(')').toString();
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Only the country code's own data is written, with no marker before it, so the reader
        // must read a CountryCode straight away.
        this.countryCode.writeToParcel(parcel, flags);
    }

    public static final Parcelable.Creator<HeaderItem> CREATOR = new ParcelCreator(4);
}
