/*
 * Holds a terms block for a promo card as a required text and a required title. Both fields decide
 * equality and the hash, and both are parceled as strings, text first.
 */
package ru.yandex.metro.ad.domain.metrokit.model.promo;

import textutil.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import format.ToStringBuilder;

import creators.IndexedCreator;

import kotlin.jvm.internal.Intrinsics;

public final class FieldTerms implements Parcelable {
    public static final Parcelable.Creator<FieldTerms> CREATOR = new IndexedCreator(14);
    public final String text;
    public final String title;

    public FieldTerms(String text, String title) {
        // Both arguments are checked, so neither field can be null after construction.
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(title, "title");
        this.text = text;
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
        if (!(other instanceof FieldTerms)) {
            return false;
        }
        FieldTerms fieldTerms = (FieldTerms) other;
        if (!Intrinsics.areEqual(this.text, fieldTerms.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, fieldTerms.title)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Text hash 2 and title hash 3 give 2*31 + 3 = 65; text carries the 31 weight.
        return this.title.hashCode() + (this.text.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilders.start("FieldTerms(text=");
        sb.append(this.text);
        sb.append(", title=");
        return ToStringBuilder.closeWith(sb, this.title, ')');
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The exception label is "out" even though the parameter here is named parcel.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.text);
        parcel.writeString(this.title);
    }
}
