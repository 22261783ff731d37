/*
 * Parcelable value holding a station title and a description string, both required to be non-null
 * at construction; equality, hashing and printing cover both fields, and parcelling writes the
 * title, then the description.
 */
package ru.yandex.metro.special.ui.station;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import id.DataClassSupport;

import parcel.IndexedCreator;

import text.StringBuilders;

public final class StationItem implements Parcelable {
    public static final Parcelable.Creator<StationItem> CREATOR = new IndexedCreator(24);
    public final String descriptionView;
    public final String title;

    /**
     * Both parameters are checked, so neither field is ever null, which lets hashCode skip null
     * handling.
     */
    public StationItem(String title, String descriptionView) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(descriptionView, "descriptionView");
        this.title = title;
        this.descriptionView = descriptionView;
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StationItem)) {
            return false;
        }
        StationItem stationItem = (StationItem) obj;
        if (!Intrinsics.areEqual(this.title, stationItem.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.descriptionView, stationItem.descriptionView)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The result is title hash * 31 + description hash; a title hash of 3 with a description
        // hash of 4 gives 97.
        return this.descriptionView.hashCode() + (this.title.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = StringBuilders.create("StationItem(title=");
        sb.append(this.title);
        sb.append(", descriptionView=");
        return DataClassSupport.appendAndClose(sb, this.descriptionView, ')');
    }

    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The title is written before the description, and the creator must read them back in that
        // order.
        out.writeString(this.title);
        out.writeString(this.descriptionView);
    }
}
