/*
 * Wraps a promo's string identifier so it can be parceled and compared by value; equality, hashing
 * and parceling all use that one string.
 */
package ru.yandex.metro.ad.domain.metrokit.model.promo;

import textutil.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import format.ToStringBuilder;

import creators.IndexedCreator;

import kotlin.jvm.internal.Intrinsics;

public final class PromoId implements Parcelable {

    public static final Parcelable.Creator<PromoId> CREATOR = new IndexedCreator(16);

    public final String value;

    public PromoId(String value) {
        // The null check reports the argument as "id", matching the "id=" label in toString rather
        // than the field name.
        Intrinsics.checkNotNullParameter(value, "id");
        this.value = value;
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
        if (!(other instanceof PromoId)) {
            return false;
        }
        PromoId promoId = (PromoId) other;
        if (!Intrinsics.areEqual(this.value, promoId.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Gives the same hash as the bare string, though equals still rejects a plain String
        // because of the type check.
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilders.start("PromoId(id=");
        return ToStringBuilder.closeWith(sb, this.value, ')');
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The whole parcel payload is this one string.
        out.writeString(this.value);
    }
}
