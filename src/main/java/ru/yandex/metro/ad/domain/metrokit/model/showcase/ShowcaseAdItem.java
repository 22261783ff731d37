/*
 * Parcelable wrapper around a native showcase ad item that exposes its banner info and its promo
 * summary as app-level model objects. Each getter reads the native object afresh and builds a new
 * wrapper, so nothing is cached. Equality, hashing and parceling all delegate to the native item,
 * which is written through NativeParcels.writeNative.
 */
package ru.yandex.metro.ad.domain.metrokit.model.showcase;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.metrokit.ads.features.PromoId;

import nativeparcel.NativeParcels;

import parcelable.ParcelableCreator;

import ru.yandex.metro.ad.domain.metrokit.model.promo.PromoSummary;

import kotlin.jvm.internal.Intrinsics;

public final class ShowcaseAdItem implements Parcelable {

    public static final Parcelable.Creator<ShowcaseAdItem> CREATOR = new ParcelableCreator(18);
    public final com.yandex.metrokit.ads.features.ShowcaseAdItem nativeItem;

    public ShowcaseAdItem(com.yandex.metrokit.ads.features.ShowcaseAdItem nativeItem) {
        this.nativeItem = nativeItem;
    }

    /**
     * Returns a new ShowcaseBannerInfo on each call, and throws if the native item reports no
     * banner info.
     */
    public final ShowcaseBannerInfo getBannerInfo() {
        com.yandex.metrokit.ads.features.ShowcaseBannerInfo bannerInfo = nativeItem.getBannerInfo();
        Intrinsics.checkNotNullExpressionValue(bannerInfo, "native.bannerInfo");
        return new ShowcaseBannerInfo(bannerInfo);
    }

    /**
     * Converts the native summary step by step: the native summary, then its id, then the id's
     * string value, which becomes an app PromoId. Any null along the way throws with the named
     * expression in the message, so no partial summary is ever built.
     */
    public final PromoSummary getPromoSummary() {
        com.yandex.metrokit.ads.features.PromoSummary promoSummary = nativeItem.getSummary();
        Intrinsics.checkNotNullExpressionValue(promoSummary, "native.summary");
        PromoId promoId = promoSummary.getId();
        Intrinsics.checkNotNullExpressionValue(promoId, "promoSummary.id");
        String promoIdValue = promoId.getValue();
        Intrinsics.checkNotNullExpressionValue(promoIdValue, "promoId.value");
        ru.yandex.metro.ad.domain.metrokit.model.promo.PromoId promoId1 =
                new ru.yandex.metro.ad.domain.metrokit.model.promo.PromoId(promoIdValue);
        String promoServiceName = promoSummary.getPromoServiceName();
        Intrinsics.checkNotNullExpressionValue(promoServiceName, "promoSummary.promoServiceName");
        return new PromoSummary(promoId1, promoServiceName);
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
        if (!(o instanceof ShowcaseAdItem)) {
            return false;
        }

        ShowcaseAdItem showcaseAdItem = (ShowcaseAdItem) o;
        // Two wrappers are equal exactly when their native items are equal by the native type's
        // equals.
        return Intrinsics.areEqual(nativeItem, showcaseAdItem.nativeItem);
    }

    @Override
    public int hashCode() {
        return nativeItem.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ShowcaseAdItem(native=");
        sb.append(nativeItem);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        NativeParcels.writeNative(out, nativeItem);
    }
}
