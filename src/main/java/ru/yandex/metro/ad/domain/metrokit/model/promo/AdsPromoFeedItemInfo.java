/*
 * Holds the text and image data shown for a promo tile in the ads feed: a required title and
 * background image URL, plus optional period text, disclaimer, advertiser image URL and small
 * image. Equality compares all six fields with null-aware checks, and hashing folds them in the
 * same order with absent values counting as 0. Parceling writes the five strings in field order
 * and then the optional image behind a presence flag, so anything reading the parcel must follow
 * that exact sequence.
 */
package ru.yandex.metro.ad.domain.metrokit.model.promo;

import textutil.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import creators.IndexedCreator;

import ru.yandex.metro.common.domain.model.ImageData;

import util.StateUtils;

import kotlin.jvm.internal.Intrinsics;

public final class AdsPromoFeedItemInfo implements Parcelable {
    public static final Parcelable.Creator<AdsPromoFeedItemInfo> CREATOR = new IndexedCreator(8);
    public final String title;
    public final String backgroundOriginalImageUrl;
    public final String periodText;
    public final String disclaimer;
    public final String advertiserImageUrl;
    public final ImageData smallImage;

    public AdsPromoFeedItemInfo(String title, String backgroundOriginalImageUrl,
            String periodText, String disclaimer, String advertiserImageUrl,
            ImageData smallImage) {
        // Only title and backgroundOriginalImageUrl are checked; the other four fields may be
        // null, and every later method handles that.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(backgroundOriginalImageUrl, "backgroundOriginalImageUrl");
        this.title = title;
        this.backgroundOriginalImageUrl = backgroundOriginalImageUrl;
        this.periodText = periodText;
        this.disclaimer = disclaimer;
        this.advertiserImageUrl = advertiserImageUrl;
        this.smallImage = smallImage;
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
        if (!(other instanceof AdsPromoFeedItemInfo)) {
            return false;
        }
        AdsPromoFeedItemInfo adsPromoFeedItemInfo = (AdsPromoFeedItemInfo) other;
        if (!Intrinsics.areEqual(this.title, adsPromoFeedItemInfo.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backgroundOriginalImageUrl, adsPromoFeedItemInfo.backgroundOriginalImageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.periodText, adsPromoFeedItemInfo.periodText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.disclaimer, adsPromoFeedItemInfo.disclaimer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.advertiserImageUrl, adsPromoFeedItemInfo.advertiserImageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.smallImage, adsPromoFeedItemInfo.smallImage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The title hash, already multiplied by 31, is combined with the background URL through
        // StateUtils.mixHash; the remaining nullable fields then follow the usual
        // add-then-times-31 chain.
        int urlHash = StateUtils.mixHash(this.backgroundOriginalImageUrl, this.title.hashCode() * 31, 31);
        String periodText = this.periodText;
        // i stays 0 when smallImage is null, which is the image's contribution to the hash in that
        // case.
        int i = 0;
        // A null periodText adds 0, so it hashes like a string whose hash is 0, for example the
        // empty string; equals still tells the two apart.
        int periodHash = (urlHash + (periodText == null ? 0 : periodText.hashCode())) * 31;
        String disclaimer = this.disclaimer;
        int disclaimerHash = (periodHash + (disclaimer == null ? 0 : disclaimer.hashCode())) * 31;
        String advertiserImageUrl = this.advertiserImageUrl;
        int advertiserHash = (disclaimerHash + (advertiserImageUrl == null ? 0 : advertiserImageUrl.hashCode())) * 31;
        ImageData imageData = this.smallImage;
        if (imageData != null) {
            i = imageData.hashCode();
        }
        return advertiserHash + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilders.start("AdsPromoFeedItemInfo(title=");
        sb.append(this.title);
        sb.append(", backgroundOriginalImageUrl=");
        sb.append(this.backgroundOriginalImageUrl);
        sb.append(", periodText=");
        sb.append(this.periodText);
        sb.append(", disclaimer=");
        sb.append(this.disclaimer);
        sb.append(", advertiserImageUrl=");
        sb.append(this.advertiserImageUrl);
        sb.append(", smallImage=");
        sb.append(this.smallImage);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.title);
        out.writeString(this.backgroundOriginalImageUrl);
        // writeString accepts null, so the three optional strings need no separate presence
        // marker.
        out.writeString(this.periodText);
        out.writeString(this.disclaimer);
        out.writeString(this.advertiserImageUrl);
        ImageData imageData = this.smallImage;
        // A null image is written as a single 0; otherwise a 1 precedes the image's own parcel
        // data, which tells the reader whether image data follows.
        if (imageData == null) {
            out.writeInt(0);
            return;
        }
        out.writeInt(1);
        imageData.writeToParcel(out, flags);
    }
}
