/*
 * Parcelable source for promo details that holds only a required PromoId. Equality, hash and
 * toString all derive from that id, so two sources for the same promo are interchangeable as map
 * or set keys.
 */
package ru.yandex.metro.ad.ui.metrokit.details;

import android.os.Parcel;
import android.os.Parcelable;

import parcelable.ParcelableCreator;

import ru.yandex.metro.ad.domain.metrokit.model.promo.PromoId;

import kotlin.jvm.internal.Intrinsics;

public final class PromoDetailsSource implements Parcelable {

    public static final Parcelable.Creator<PromoDetailsSource> CREATOR = new ParcelableCreator(21);
    public final PromoId promoId;

    public PromoDetailsSource(PromoId promoId) {
        Intrinsics.checkNotNullParameter(promoId, "promoId");
        this.promoId = promoId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PromoDetailsSource)) {
            return false;
        }

        PromoDetailsSource promoDetailsSource = (PromoDetailsSource) o;
        return Intrinsics.areEqual(promoId, promoDetailsSource.promoId);
    }

    @Override
    public int hashCode() {
        return promoId.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PromoDetailsSource(promoId=");
        sb.append(promoId);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The id is written inline through its own writeToParcel rather than writeParcelable, so
        // no class name precedes it and the CREATOR must read a PromoId directly.
        promoId.writeToParcel(out, flags);
    }
}
