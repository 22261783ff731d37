/*
 * A chooser list entry that carries a non-null country code. Its equality, hash and parcel output
 * all come from that code alone.
 */
package ru.yandex.metro.preferences.ui.chooser.scheme.delegates;

import text.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelCreator;

import ru.yandex.metro.scheme.domain.model.CountryCode;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderItem implements SchemeChooserItem {
    public static final Parcelable.Creator<HeaderItem> CREATOR = new ParcelCreator(17);
    public final CountryCode countryCode;

    public HeaderItem(CountryCode countryCode2) {
        Intrinsics.checkNotNullParameter(countryCode2, "countryCode");
        this.countryCode = countryCode2;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeaderItem)) {
            return false;
        }
        // Two headers are equal exactly when their country codes are equal, so duplicate headers
        // for one country compare equal.
        if (!Intrinsics.areEqual(this.countryCode, ((HeaderItem) obj).countryCode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.countryCode.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilders.builder("HeaderItem(countryCode=");
        sb.append(this.countryCode);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Delegates to the country code's own writeToParcel without a class tag, so a reader must
        // rebuild the CountryCode directly from the following bytes.
        this.countryCode.writeToParcel(parcel, i);
    }
}
