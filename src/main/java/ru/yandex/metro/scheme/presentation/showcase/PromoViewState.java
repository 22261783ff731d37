/*
 * Value holding whether the promo entry is visible and how many new promos it counts. Both fields
 * are primitives, so there are no null checks. Parcelling writes visibility as 0 or 1, then the
 * count.
 */
package ru.yandex.metro.scheme.presentation.showcase;

import ag.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import s5.StateUtils;

import kotlin.jvm.internal.Intrinsics;

import zh.ParcelCreator;

public final class PromoViewState implements Parcelable {

    public final int newPromoCount;

    public final boolean isVisible;

    /**
     * The parameter order is (isVisible, newPromoCount), the reverse of the field order. The count
     * is not range-checked, so zero and negative values are kept as given.
     */
    public PromoViewState(boolean isVisible, int newPromoCount) {
        this.isVisible = isVisible;
        this.newPromoCount = newPromoCount;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PromoViewState)) {
            return false;
        }
        PromoViewState promoViewState = (PromoViewState) obj;
        if (this.isVisible != promoViewState.isVisible) {
            return false;
        }
        if (this.newPromoCount != promoViewState.newPromoCount) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: visible with 3 new promos gives 1*31 + 3 = 34. Hidden with 3 gives 0*31 + 3 =
        // 3.
        return Integer.hashCode(this.newPromoCount) + ((this.isVisible ? 1 : 0) * 31);
    }

    public String toString() {
        StringBuilder builder = StringBuilders.newBuilder("PromoViewState(isVisible=");
        builder.append(this.isVisible);
        builder.append(", newPromoCount=");
        return StateUtils.appendIntAndFinish(builder, this.newPromoCount, ')');
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The boolean is sent as int 1 or 0, followed by the count, and the reader must follow the
        // same order.
        parcel.writeInt(this.isVisible ? 1 : 0);
        parcel.writeInt(this.newPromoCount);
    }

    public static final Parcelable.Creator<PromoViewState> CREATOR = new ParcelCreator(7);
}
