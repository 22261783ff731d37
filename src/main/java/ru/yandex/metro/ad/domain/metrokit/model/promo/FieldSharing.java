/*
 * Holds sharing content for a promo card: a required text to share and a required title. Both
 * fields decide equality and the hash, and both go into the parcel as strings, text first.
 */
package ru.yandex.metro.ad.domain.metrokit.model.promo;

import textutil.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import format.ToStringBuilder;

import creators.IndexedCreator;

import kotlin.jvm.internal.Intrinsics;

public final class FieldSharing implements Parcelable {

    public static final Parcelable.Creator<FieldSharing> CREATOR = new IndexedCreator(13);

    public final String text;

    public final String title;

    public FieldSharing(String text, String title) {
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
        if (!(other instanceof FieldSharing)) {
            return false;
        }
        FieldSharing fieldSharing = (FieldSharing) other;
        if (!Intrinsics.areEqual(this.text, fieldSharing.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, fieldSharing.title)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Text hash 4 and title hash 1 give 4*31 + 1 = 125; text carries the 31 weight.
        return this.title.hashCode() + (this.text.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilders.start("FieldSharing(text=");
        sb.append(this.text);
        sb.append(", title=");
        return ToStringBuilder.closeWith(sb, this.title, ')');
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Text precedes title in the parcel, and reading must follow the same order.
        out.writeString(this.text);
        out.writeString(this.title);
    }
}
