/*
 * An immutable value that holds an alert's title, optional description and summary. It provides
 * value equality and a readable toString, and it parcels the three strings in field order.
 */
package ru.yandex.metro.event.ui.emergency;

import android.os.Parcel;
import android.os.Parcelable;

import id.ToStringBuilder;

import parcel.ParcelCreator;

import text.StringBuilders;

import kotlin.jvm.internal.Intrinsics;

public final class EmergencyAlertViewContent implements Parcelable {
    public static final Parcelable.Creator<EmergencyAlertViewContent> CREATOR = new ParcelCreator(16);
    public final String description;
    public final String summary;
    public final String title;

    /**
     * Arguments are title, description and summary, in that order. Title and summary must be
     * non-null; description may be null and is not checked.
     */
    public EmergencyAlertViewContent(String str, String str2, String str3) {
        Intrinsics.checkNotNullParameter(str, "title");
        Intrinsics.checkNotNullParameter(str3, "summary");
        this.title = str;
        this.description = str2;
        this.summary = str3;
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
        if (!(obj instanceof EmergencyAlertViewContent)) {
            return false;
        }
        EmergencyAlertViewContent emergencyAlertViewContent = (EmergencyAlertViewContent) obj;
        if (!Intrinsics.areEqual(this.title, emergencyAlertViewContent.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, emergencyAlertViewContent.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.summary, emergencyAlertViewContent.summary)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as (title*31 + descHash)*31 + summaryHash, using 0 for a null
        // description. For example, hashes 1, null and 2 give (31+0)*31+2 = 963.
        int hashCode = this.title.hashCode() * 31;
        String str = this.description;
        return this.summary.hashCode() + ((hashCode + (str == null ? 0 : str.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilders.builder("EmergencyAlertViewContent(title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", summary=");
        return ToStringBuilder.finish(sb, this.summary, ')');
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes title, description, then summary, and the creator must read the strings back in
        // that same order. Parcel.writeString accepts the null description.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.title);
        parcel.writeString(this.description);
        parcel.writeString(this.summary);
    }
}
