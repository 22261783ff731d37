/*
 * A route list entry that wraps an ad banner together with a revealed flag. Equality and hashing
 * use both fields. The parcel form is the banner's own parcel output followed by the flag as an
 * int. Being a RouteListItem, it can sit in lists of that type and be saved with them.
 */
package ru.yandex.metro.route.ui.list.delegates;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelCreators;

import ru.yandex.metro.ad.domain.metrokit.model.banner.AdsBannerItem;

import kotlin.jvm.internal.Intrinsics;

import textutil.StringBuilders;

public final class BannerItem implements RouteListItem {
    public static final Parcelable.Creator<BannerItem> CREATOR = new ParcelCreators(24);

    public final AdsBannerItem bannerItem;

    public final boolean revealed;

    /**
     * The banner is required, and revealed is a plain flag with no default.
     */
    public BannerItem(AdsBannerItem bannerItem, boolean revealed) {
        Intrinsics.checkNotNullParameter(bannerItem, "bannerItem");
        this.bannerItem = bannerItem;
        this.revealed = revealed;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BannerItem)) {
            return false;
        }
        BannerItem bannerItem = (BannerItem) other;
        if (!Intrinsics.areEqual(this.bannerItem, bannerItem.bannerItem) || this.revealed != bannerItem.revealed) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Banner hash times 31 plus 1 when revealed; e.g. banner hash 7 and revealed true give
        // 7*31 + 1 = 218.
        return (this.bannerItem.hashCode() * 31) + (this.revealed ? 1 : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BannerItem(bannerItem=");
        sb.append(this.bannerItem);
        sb.append(", revealed=");
        return StringBuilders.finishWithBoolean(sb, this.revealed, ')');
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The banner is written first and the flag second, and reading has to follow the same
        // order.
        this.bannerItem.writeToParcel(parcel, flags);
        parcel.writeInt(this.revealed ? 1 : 0);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }
}
