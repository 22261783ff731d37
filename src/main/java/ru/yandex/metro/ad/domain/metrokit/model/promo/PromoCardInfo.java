/*
 * Gathers everything a promo card shows: a required title, background image URL and short
 * description, and an optional small background image, advertiser image URL and six optional field
 * blocks (feedback, code value, link, phone, terms and sharing). Equality and hashing both go
 * through all eleven fields in declaration order, with a null field counting as 0 in the hash.
 * Parceling follows the same order: plain strings are written directly, while each optional
 * Parcelable is preceded by an int flag, 0 when absent or 1 followed by that object's own parcel
 * data.
 */
package ru.yandex.metro.ad.domain.metrokit.model.promo;

import textutil.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import creators.IndexedCreator;

import ru.yandex.metro.common.domain.model.ImageData;

import util.StateUtils;

import kotlin.jvm.internal.Intrinsics;

public final class PromoCardInfo implements Parcelable {
    public static final Parcelable.Creator<PromoCardInfo> CREATOR = new IndexedCreator(15);
    public final String title;
    public final ImageData backgroundSmallImage;
    public final String backgroundOriginalImageUrl;
    public final String shortDescription;
    public final String advertiserImageUrl;
    public final FieldFeedback feedback;
    public final FieldCodeValue codeValue;
    public final FieldLink link;
    public final FieldPhone phone;
    public final FieldTerms terms;
    public final FieldSharing sharing;

    /**
     * The imageData parameter becomes backgroundSmallImage; each Field parameter maps onto the
     * field of the same type.
     */
    public PromoCardInfo(String title, ImageData imageData, String backgroundOriginalImageUrl,
            String shortDescription, String advertiserImageUrl, FieldFeedback fieldFeedback, FieldCodeValue fieldCodeValue,
            FieldLink fieldLink, FieldPhone fieldPhone, FieldTerms fieldTerms,
            FieldSharing fieldSharing) {
        // Only these three strings are checked; the other eight fields accept null, and every
        // method below handles a null in each of them.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(backgroundOriginalImageUrl, "backgroundOriginalImageUrl");
        Intrinsics.checkNotNullParameter(shortDescription, "shortDescription");
        this.title = title;
        this.backgroundSmallImage = imageData;
        this.backgroundOriginalImageUrl = backgroundOriginalImageUrl;
        this.shortDescription = shortDescription;
        this.advertiserImageUrl = advertiserImageUrl;
        this.feedback = fieldFeedback;
        this.codeValue = fieldCodeValue;
        this.link = fieldLink;
        this.phone = fieldPhone;
        this.terms = fieldTerms;
        this.sharing = fieldSharing;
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
        if (!(other instanceof PromoCardInfo)) {
            return false;
        }
        PromoCardInfo promoCardInfo = (PromoCardInfo) other;
        if (!Intrinsics.areEqual(this.title, promoCardInfo.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backgroundSmallImage, promoCardInfo.backgroundSmallImage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backgroundOriginalImageUrl, promoCardInfo.backgroundOriginalImageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shortDescription, promoCardInfo.shortDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.advertiserImageUrl, promoCardInfo.advertiserImageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.feedback, promoCardInfo.feedback)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.codeValue, promoCardInfo.codeValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.link, promoCardInfo.link)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phone, promoCardInfo.phone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.terms, promoCardInfo.terms)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sharing, promoCardInfo.sharing)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from title, adds the nullable small image, then feeds
        // backgroundOriginalImageUrl and shortDescription through StateUtils.mixHash, passing 31
        // as the multiplier argument each time.
        int titleHash = this.title.hashCode() * 31;
        ImageData imageData = this.backgroundSmallImage;
        // i stays 0 when sharing is null; it is the last term of the hash.
        int i = 0;
        int urlsHash = StateUtils.mixHash(this.shortDescription, StateUtils.mixHash(this.backgroundOriginalImageUrl, (titleHash + (imageData == null ? 0 : imageData.hashCode())) * 31, 31), 31);
        String advertiserImageUrl = this.advertiserImageUrl;
        // From here on each nullable field adds its hash, or 0 if absent, and the sum is
        // multiplied by 31; a running value of 10 with no advertiser URL becomes (10 + 0)*31 =
        // 310.
        int advertiserHash = (urlsHash + (advertiserImageUrl == null ? 0 : advertiserImageUrl.hashCode())) * 31;
        FieldFeedback fieldFeedback = this.feedback;
        int feedbackHash = (advertiserHash + (fieldFeedback == null ? 0 : fieldFeedback.hashCode())) * 31;
        FieldCodeValue fieldCodeValue = this.codeValue;
        int codeValueHash = (feedbackHash + (fieldCodeValue == null ? 0 : fieldCodeValue.hashCode())) * 31;
        FieldLink fieldLink = this.link;
        int linkHash = (codeValueHash + (fieldLink == null ? 0 : fieldLink.hashCode())) * 31;
        FieldPhone fieldPhone = this.phone;
        int phoneHash = (linkHash + (fieldPhone == null ? 0 : fieldPhone.hashCode())) * 31;
        FieldTerms fieldTerms = this.terms;
        int termsHash = (phoneHash + (fieldTerms == null ? 0 : fieldTerms.hashCode())) * 31;
        FieldSharing fieldSharing = this.sharing;
        if (fieldSharing != null) {
            i = fieldSharing.hashCode();
        }
        return termsHash + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilders.start("PromoCardInfo(title=");
        sb.append(this.title);
        sb.append(", backgroundSmallImage=");
        sb.append(this.backgroundSmallImage);
        sb.append(", backgroundOriginalImageUrl=");
        sb.append(this.backgroundOriginalImageUrl);
        sb.append(", shortDescription=");
        sb.append(this.shortDescription);
        sb.append(", advertiserImageUrl=");
        sb.append(this.advertiserImageUrl);
        sb.append(", feedback=");
        sb.append(this.feedback);
        sb.append(", codeValue=");
        sb.append(this.codeValue);
        sb.append(", link=");
        sb.append(this.link);
        sb.append(", phone=");
        sb.append(this.phone);
        sb.append(", terms=");
        sb.append(this.terms);
        sb.append(", sharing=");
        sb.append(this.sharing);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The exception label is "out" even though the parameter is named parcel.
        Intrinsics.checkNotNullParameter(parcel, "out");
        // writeString accepts null, so the nullable advertiserImageUrl further down needs no flag,
        // unlike the Parcelable fields.
        parcel.writeString(this.title);
        ImageData imageData = this.backgroundSmallImage;
        // A lone 0 means the image is absent, and a 1 means its data follows immediately; a reader
        // that misses a flag would misread every later field.
        if (imageData == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // The flags argument is passed unchanged to each nested writeToParcel.
            imageData.writeToParcel(parcel, i);
        }
        parcel.writeString(this.backgroundOriginalImageUrl);
        parcel.writeString(this.shortDescription);
        parcel.writeString(this.advertiserImageUrl);
        // The six field blocks follow in declaration order, each with its own flag; a card with
        // none of them ends with six consecutive 0 ints after the three strings.
        FieldFeedback fieldFeedback = this.feedback;
        if (fieldFeedback == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            fieldFeedback.writeToParcel(parcel, i);
        }
        FieldCodeValue fieldCodeValue = this.codeValue;
        if (fieldCodeValue == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            fieldCodeValue.writeToParcel(parcel, i);
        }
        FieldLink fieldLink = this.link;
        if (fieldLink == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            fieldLink.writeToParcel(parcel, i);
        }
        FieldPhone fieldPhone = this.phone;
        if (fieldPhone == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            fieldPhone.writeToParcel(parcel, i);
        }
        FieldTerms fieldTerms = this.terms;
        if (fieldTerms == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            fieldTerms.writeToParcel(parcel, i);
        }
        FieldSharing fieldSharing = this.sharing;
        if (fieldSharing == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            fieldSharing.writeToParcel(parcel, i);
        }
    }
}
