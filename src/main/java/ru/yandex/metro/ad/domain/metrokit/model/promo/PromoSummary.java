/*
 * Immutable value pairing a promo id with a promo service name, passed between Android components
 * as a Parcelable. Both fields are required at construction, and equality and hashing cover both.
 * writeToParcel emits the id's own fields followed by the name string, which is the order the
 * CREATOR must read them back in.
 */
package ru.yandex.metro.ad.domain.metrokit.model.promo;

import android.os.Parcel;
import android.os.Parcelable;

import parcelable.ParcelableCreator;

import kotlin.jvm.internal.Intrinsics;

public final class PromoSummary implements Parcelable {

    public static final Parcelable.Creator<PromoSummary> CREATOR = new ParcelableCreator(17);
    public final PromoId promoId;
    public final String promoServiceName;

    /**
     * Rejects a null id or name with a Kotlin null-check exception, so hashCode can dereference
     * both fields without guarding.
     */
    public PromoSummary(PromoId promoId, String promoServiceName) {
        Intrinsics.checkNotNullParameter(promoId, "promoId");
        Intrinsics.checkNotNullParameter(promoServiceName, "promoServiceName");
        this.promoId = promoId;
        this.promoServiceName = promoServiceName;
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
        if (!(o instanceof PromoSummary)) {
            return false;
        }

        PromoSummary promoSummary = (PromoSummary) o;
        if (!Intrinsics.areEqual(promoId, promoSummary.promoId)) {
            return false;
        }
        return Intrinsics.areEqual(promoServiceName, promoSummary.promoServiceName);
    }

    @Override
    public int hashCode() {
        int result = promoId.hashCode();
        // Standard 31-multiplier combination, so swapping which field holds which value changes
        // the hash; it agrees with equals because both compare the same two fields.
        result = 31 * result + promoServiceName.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PromoSummary(promoId=");
        sb.append(promoId);
        sb.append(", promoServiceName=");
        sb.append(promoServiceName);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        promoId.writeToParcel(out, flags);
        out.writeString(promoServiceName);
    }
}
