/*
 * Bundles one ads feed entry: its promo summary, its card details, its feed-tile info and a flag
 * marking it as new. The three parts are required and are parceled by calling each part's own
 * writeToParcel in turn, followed by the flag as an int, so the parcel layout is the parts
 * concatenated in field order. Equality and hashing cover all four fields.
 */
package ru.yandex.metro.ad.domain.metrokit.model.promo;

import textutil.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import creators.IndexedCreator;

import kotlin.jvm.internal.Intrinsics;

public final class AdsFeedItem implements Parcelable {
    public static final Parcelable.Creator<AdsFeedItem> CREATOR = new IndexedCreator(7);
    public final PromoSummary promoSummary;
    public final PromoCardInfo cardInfo;
    public final AdsPromoFeedItemInfo itemInfo;
    /**
     * The flag is part of equality, so the same promo with a different isNew value counts as a
     * different item.
     */
    public final boolean isNew;

    public AdsFeedItem(PromoSummary promoSummary, PromoCardInfo cardInfo,
            AdsPromoFeedItemInfo itemInfo, boolean isNew) {
        Intrinsics.checkNotNullParameter(promoSummary, "promoSummary");
        Intrinsics.checkNotNullParameter(cardInfo, "cardInfo");
        Intrinsics.checkNotNullParameter(itemInfo, "itemInfo");
        this.promoSummary = promoSummary;
        this.cardInfo = cardInfo;
        this.itemInfo = itemInfo;
        this.isNew = isNew;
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
        if (!(other instanceof AdsFeedItem)) {
            return false;
        }
        AdsFeedItem adsFeedItem = (AdsFeedItem) other;
        if (!Intrinsics.areEqual(this.promoSummary, adsFeedItem.promoSummary)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardInfo, adsFeedItem.cardInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.itemInfo, adsFeedItem.itemInfo)) {
            return false;
        }
        if (this.isNew != adsFeedItem.isNew) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses a 31-multiplier chain in field order promoSummary, cardInfo, itemInfo; with hashes
        // 1, 2 and 3 it gives (2 + 1*31)*31 = 1023, then (3 + 1023)*31 = 31806 before the flag is
        // added.
        int partial = (this.cardInfo.hashCode() + (this.promoSummary.hashCode() * 31)) * 31;
        int combined = (this.itemInfo.hashCode() + partial) * 31;
        boolean isNew = this.isNew;
        // The flag contributes 1 when true and 0 when false, so the example above ends at 31807 or
        // 31806.
        int newHash = 1;
        int flag = isNew ? 1 : 0;
        if (!isNew) {
            newHash = flag;
        }
        return combined + newHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilders.start("AdsFeedItem(promoSummary=");
        sb.append(this.promoSummary);
        sb.append(", cardInfo=");
        sb.append(this.cardInfo);
        sb.append(", itemInfo=");
        sb.append(this.itemInfo);
        sb.append(", isNew=");
        return StringBuilders.closeWithFlag(sb, this.isNew, ')');
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        this.promoSummary.writeToParcel(out, flags);
        this.cardInfo.writeToParcel(out, flags);
        this.itemInfo.writeToParcel(out, flags);
        // The boolean is written as an int, 1 or 0, and is the last value of the item, after all
        // three nested parts.
        out.writeInt(this.isNew ? 1 : 0);
    }
}
