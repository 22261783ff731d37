/*
 * Parcelable display data for a promo banner: logo URL, texts, two optional disclaimers and three
 * colors. writeToParcel emits the five strings first and then the three ColorData values, each
 * writing itself. The reader must follow this exact sequence.
 */
package promo.banner

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ColorData
import app.parcel.creators2.TypedParcelCreator

data class PromoBannerInfo2(
    val logoImageUrl: String,
    val title: String,
    val description: String,
    val disclaimerShort: String?,
    val disclaimerLong: String?,
    val backgroundColor: ColorData,
    val titleColor: ColorData,
    val disclaimerColor: ColorData
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromoBannerInfo2> = TypedParcelCreator(14)
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcel data is positional, so reordering these writes breaks any reader that expects
        // this layout.
        dest.writeString(logoImageUrl)
        dest.writeString(title)
        dest.writeString(description)
        // Parcel.writeString accepts null, so a missing short or long disclaimer still takes its
        // slot in the sequence.
        dest.writeString(disclaimerShort)
        dest.writeString(disclaimerLong)
        // The colors follow the strings in the order background, title, disclaimer, each
        // delegating to ColorData's own writer.
        backgroundColor.writeToParcel(dest, flags)
        titleColor.writeToParcel(dest, flags)
        disclaimerColor.writeToParcel(dest, flags)
    }

    override fun toString() =
        "PromoBannerInfo(logoImageUrl=$logoImageUrl, title=$title, description=$description, " +
            "disclaimerShort=$disclaimerShort, disclaimerLong=$disclaimerLong, " +
            "backgroundColor=$backgroundColor, titleColor=$titleColor, disclaimerColor=$disclaimerColor)"

}
