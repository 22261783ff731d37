// The promo mappers from the ad library's feed items to the app's parcelable promo classes (they
// stood, merged, in app/util2/CommonUtilsMerged.kt).
package mappers

import com.yandex.metrokit.ImageData
import com.yandex.metrokit.ads.features.FieldCodeValue
import com.yandex.metrokit.ads.features.FieldFeedback
import com.yandex.metrokit.ads.features.FieldLink
import com.yandex.metrokit.ads.features.FieldPhone
import com.yandex.metrokit.ads.features.FieldSharing
import com.yandex.metrokit.ads.features.FieldTerms
import com.yandex.metrokit.ads.features.PromoCardInfoComprehensive
import com.yandex.metrokit.ads.features.PromoId
import com.yandex.metrokit.ads.features.PromoSummary
import app.parcel.ImageHandle as ImageRef
import promo.PromoCardInfo as PromoCard
import promo.FieldCodeValue2 as PromoCode
import promo.FieldFeedback2 as PromoFeedback
import promo.PromoSummary2 as PromoHeader
import promo.PromoId2 as PromoKey
import promo.FieldLink2 as PromoLink
import promo.FieldPhone2 as PromoPhone
import promo.FieldSharing2 as PromoSharing
import promo.FieldTerms2 as PromoTerms

/**
 * Builds the app's promo card from the ad library's card: plain fields are copied, the small
 * background image is wrapped, and each optional section is rebuilt in its promo class, all passed
 * positionally to the card.
 */
fun PromoCardInfoComprehensive.toPromoCard(): PromoCard {
    val comprehensive = this
    val title: String = comprehensive.title
    val backgroundSmallImage: ImageData? = comprehensive.backgroundSmallImage
    // A missing small image leaves the card's image null rather than an empty handle.
    val image = if (backgroundSmallImage != null) ImageRef(backgroundSmallImage) else null
    val backgroundOriginalImageUrl: String = comprehensive.backgroundOriginalImageUrl
    val description: String = comprehensive.description
    // The advertiser image URL may be null and is passed through as it is.
    val advertiserImageUrl: String? = comprehensive.advertiserImageUrl
    val feedback: FieldFeedback? = comprehensive.feedback
    // Each optional section becomes null when its source field is absent, and the card
    // keeps it null.
    val promoFeedback = if (feedback != null) {
        val text: String = feedback.text
        val mails: List<String> = feedback.mails
        // Text then mails is the argument order of the feedback constructor.
        PromoFeedback(text, mails)
    } else {
        null
    }
    val codeValue: FieldCodeValue? = comprehensive.codeValue
    val promoCode = if (codeValue != null) {
        val value: String = codeValue.value
        val codeTitle: String? = codeValue.title
        val action: String? = codeValue.action
        // Only the code's value is non-null here; its title and action may be null and stay so.
        PromoCode(value, codeTitle, action)
    } else {
        null
    }
    val link: FieldLink? = comprehensive.link
    val promoLink = if (link != null) {
        val linkTitle: String = link.title
        val webLink: String? = link.webLink
        val appLink: String? = link.appLink
        // A link needs its title, while its web and app links may each be null, so a link with
        // only an app link keeps webLink null.
        PromoLink(linkTitle, webLink, appLink)
    } else {
        null
    }
    val phone: FieldPhone? = comprehensive.phone
    val promoPhone = if (phone != null) {
        val value: String = phone.value
        val phoneTitle: String = phone.title
        // Value comes before title for the phone, unlike terms and sharing.
        PromoPhone(value, phoneTitle)
    } else {
        null
    }
    val terms: FieldTerms? = comprehensive.terms
    val promoTerms = if (terms != null) {
        val termsTitle: String = terms.title
        val text: String = terms.text
        // PromoTerms and PromoSharing take text before title, the reverse of the order the
        // fields are read here, so keep the argument order when editing.
        PromoTerms(text, termsTitle)
    } else {
        null
    }
    val sharing: FieldSharing? = comprehensive.sharing
    val promoSharing = if (sharing != null) {
        val sharingTitle: String = sharing.title
        val text: String = sharing.text
        PromoSharing(text, sharingTitle)
    } else {
        null
    }
    // The eleven arguments go in the constructor's order; several neighbours share a type, such as
    // title, backgroundOriginalImageUrl and description as strings, so a swap would still compile.
    return PromoCard(
        title, image, backgroundOriginalImageUrl, description, advertiserImageUrl, promoFeedback,
        promoCode, promoLink, promoPhone, promoTerms, promoSharing
    )
}

/**
 * Builds the app's promo header by rewrapping the library id's string value in the app's key type
 * and copying the service name.
 */
fun PromoSummary.toPromoSummary(): PromoHeader {
    val summary = this
    val id: PromoId = summary.id
    val value: String = id.value
    val key = PromoKey(value)
    val promoServiceName: String = summary.promoServiceName
    return PromoHeader(key, promoServiceName)
}
