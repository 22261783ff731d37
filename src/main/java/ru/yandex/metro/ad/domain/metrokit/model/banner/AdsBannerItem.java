/*
 * Bundles the three parts of one promo banner ad into a single Parcelable value: a summary, the
 * banner's visual content and the card shown for it. All three are required, and equality and
 * hashing cover them in that order. writeToParcel writes each part's own parcel form back to back.
 */
package ru.yandex.metro.ad.domain.metrokit.model.banner;

import text.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import ru.yandex.metro.ad.domain.metrokit.model.promo.PromoCardInfo;
import ru.yandex.metro.ad.domain.metrokit.model.promo.PromoSummary;

import kotlin.jvm.internal.Intrinsics;

public final class AdsBannerItem implements Parcelable {
    public static final Parcelable.Creator<AdsBannerItem> CREATOR = new parcel.ParcelCreator(4);
    public final PromoBannerInfo promoBannerInfo;
    public final PromoCardInfo cardInfo;
    public final PromoSummary promoSummary;

    public AdsBannerItem(PromoSummary promoSummary, PromoBannerInfo promoBannerInfo, PromoCardInfo cardInfo) {
        // Rejecting nulls here lets hashCode and writeToParcel dereference all three fields
        // without guards.
        Intrinsics.checkNotNullParameter(promoSummary, "promoSummary");
        Intrinsics.checkNotNullParameter(promoBannerInfo, "promoBannerInfo");
        Intrinsics.checkNotNullParameter(cardInfo, "cardInfo");
        this.promoSummary = promoSummary;
        this.promoBannerInfo = promoBannerInfo;
        this.cardInfo = cardInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdsBannerItem)) {
            return false;
        }
        AdsBannerItem adsBannerItem = (AdsBannerItem) obj;
        if (!Intrinsics.areEqual(this.promoSummary, adsBannerItem.promoSummary)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.promoBannerInfo, adsBannerItem.promoBannerInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardInfo, adsBannerItem.cardInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computes (summary*31 + bannerInfo)*31 + cardInfo; for example, part hashes 1, 2 and 3
        // give (1*31 + 2)*31 + 3 = 1026.
        return this.cardInfo.hashCode() + ((this.promoBannerInfo.hashCode() + (this.promoSummary.hashCode() * 31)) * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilders.of("AdsBannerItem(promoSummary=");
        builder.append(this.promoSummary);
        builder.append(", promoBannerInfo=");
        builder.append(this.promoBannerInfo);
        builder.append(", cardInfo=");
        builder.append(this.cardInfo);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Each part writes its fields inline with no class name or null marker, so the data is a
        // plain concatenation that must be read back as summary, then banner info, then card info.
        this.promoSummary.writeToParcel(parcel, flags);
        this.promoBannerInfo.writeToParcel(parcel, flags);
        this.cardInfo.writeToParcel(parcel, flags);
    }
}
