/*
 * Holds a promo code block: the required code value plus an optional title and an optional action
 * string. Equality, hashing and parceling all walk value, title and action in that order, treating
 * a null title or action as 0 in the hash and letting writeString carry the nulls.
 */
package ru.yandex.metro.ad.domain.metrokit.model.promo;

import textutil.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import format.ToStringBuilder;

import creators.IndexedCreator;

import kotlin.jvm.internal.Intrinsics;

public final class FieldCodeValue implements Parcelable {
    public static final Parcelable.Creator<FieldCodeValue> CREATOR = new IndexedCreator(9);
    public final String value;
    public final String title;
    public final String action;

    public FieldCodeValue(String value, String title, String action) {
        // Only value is required; title and action may be null, and equals, hashCode and
        // writeToParcel all handle that.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
        this.title = title;
        this.action = action;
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
        if (!(other instanceof FieldCodeValue)) {
            return false;
        }
        FieldCodeValue fieldCodeValue = (FieldCodeValue) other;
        if (!Intrinsics.areEqual(this.value, fieldCodeValue.value)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, fieldCodeValue.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.action, fieldCodeValue.action)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // With value hash 5, a null title and action hash 2, the result is (5*31 + 0)*31 + 2 =
        // 4807.
        int valueHash = this.value.hashCode() * 31;
        String title = this.title;
        int i = 0;
        int titleHash = (valueHash + (title == null ? 0 : title.hashCode())) * 31;
        String action = this.action;
        if (action != null) {
            i = action.hashCode();
        }
        return titleHash + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilders.start("FieldCodeValue(value=");
        sb.append(this.value);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", action=");
        return ToStringBuilder.closeWith(sb, this.action, ')');
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Written strictly in field order; reading back must take value, title and action in that
        // sequence.
        out.writeString(this.value);
        out.writeString(this.title);
        out.writeString(this.action);
    }
}
