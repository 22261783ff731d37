/*
 * Holds a phone entry for a promo card as a required number value and a required title. Both
 * fields drive equality and hashing, and both are parceled as strings with the value first.
 */
package ru.yandex.metro.ad.domain.metrokit.model.promo;

import textutil.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import format.ToStringBuilder;

import creators.IndexedCreator;

import kotlin.jvm.internal.Intrinsics;

public final class FieldPhone implements Parcelable {

    public static final Parcelable.Creator<FieldPhone> CREATOR = new IndexedCreator(12);

    public final String value;

    public final String title;

    public FieldPhone(String value, String title) {
        // Both arguments are checked, so neither field can be null after construction.
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(title, "title");
        this.value = value;
        this.title = title;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FieldPhone)) {
            return false;
        }
        FieldPhone fieldPhone = (FieldPhone) other;
        if (!Intrinsics.areEqual(this.value, fieldPhone.value)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, fieldPhone.title)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Value hash 2 and title hash 5 give 2*31 + 5 = 67; swapping the strings changes the hash
        // because only value is weighted by 31.
        return this.title.hashCode() + (this.value.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilders.start("FieldPhone(value=");
        sb.append(this.value);
        sb.append(", title=");
        return ToStringBuilder.closeWith(sb, this.title, ')');
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Value goes before title; reading must keep that order.
        out.writeString(this.value);
        out.writeString(this.title);
    }
}
