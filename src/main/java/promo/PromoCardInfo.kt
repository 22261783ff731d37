/*
 * Parcels a promo's feed item and card: each class writes its fields in constructor order,
 * nullable strings directly and optional parcelables behind a presence int, and an item writes its
 * summary, card and row one after another, so reading must follow the same order field by field.
 */
package promo

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ImageHandle
import app.parcel.creators2.TypedParcelCreator

/** A promo's card: its texts and images, and the optional fields, each behind a presence int. */
data class PromoCardInfo(
    val title: String?,
    val backgroundSmallImage: ImageHandle?,
    val backgroundOriginalImageUrl: String?,
    val shortDescription: String?,
    val advertiserImageUrl: String?,
    val feedback: FieldFeedback2?,
    val codeValue: FieldCodeValue2?,
    val link: FieldLink2?,
    val phone: FieldPhone2?,
    val terms: FieldTerms2?,
    val sharing: FieldSharing2?,
) : Parcelable {
    /**
     * No file descriptors among the fields.
     */
    override fun describeContents(): Int = 0

    /**
     * The read side must take exactly this sequence; a swapped pair shifts every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        writeOptional(dest, backgroundSmallImage, flags)
        dest.writeString(backgroundOriginalImageUrl)
        dest.writeString(shortDescription)
        dest.writeString(advertiserImageUrl)
        writeOptional(dest, feedback, flags)
        writeOptional(dest, codeValue, flags)
        writeOptional(dest, link, flags)
        writeOptional(dest, phone, flags)
        writeOptional(dest, terms, flags)
        writeOptional(dest, sharing, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromoCardInfo> = TypedParcelCreator(25)

        /** A presence int (0 for none), then the value itself. */
        fun writeOptional(dest: Parcel, value: Parcelable?, flags: Int) {
            // For example, feedback null and codeValue set gives 0, then 1 and codeValue's three
            // strings, with nothing written for the absent feedback.
            if (value == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                value.writeToParcel(dest, flags)
            }
        }
    }
}

/** A promo's row in the feed: title, images, period and disclaimer. */
data class AdsPromoFeedItemInfo2(
    val title: String?,
    val backgroundOriginalImageUrl: String?,
    val periodText: String?,
    val disclaimer: String?,
    val advertiserImageUrl: String?,
    val smallImage: ImageHandle?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(backgroundOriginalImageUrl)
        dest.writeString(periodText)
        dest.writeString(disclaimer)
        dest.writeString(advertiserImageUrl)
        // The small image is last and behind a presence int, unlike the card's image, which comes
        // second.
        PromoCardInfo.writeOptional(dest, smallImage, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdsPromoFeedItemInfo2> = TypedParcelCreator(18)
    }
}

/** A promo in the feed: its summary, card, row and whether it is new. */
data class AdsFeedItem2(
    val promoSummary: PromoSummary2,
    val cardInfo: PromoCardInfo,
    val itemInfo: AdsPromoFeedItemInfo2,
    val isNew: Boolean,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The three nested values are written without presence ints, as their types are never null;
     * their writes follow each other directly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        promoSummary.writeToParcel(dest, flags)
        cardInfo.writeToParcel(dest, flags)
        itemInfo.writeToParcel(dest, flags)
        // The flag goes as an int, 1 for true and 0 for false.
        dest.writeInt(if (isNew) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdsFeedItem2> = TypedParcelCreator(17)
    }
}
