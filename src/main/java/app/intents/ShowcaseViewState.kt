/*
 * Immutable snapshot of everything the showcase card draws, saved and restored as a `Parcelable`.
 * `writeToParcel` and `CREATOR` must handle the same fields in the same order, because a parcel
 * carries no field names. Each nullable nested state is preceded by an int flag, 0 for null and 1
 * for present. `error` and `section` are never written, so a restored instance always has both set
 * to null.
 */
package app.intents

import android.os.Parcel
import android.os.Parcelable
import app.parcel.parcelableCreator
import app.parcel.states.Selection
import route.ad.overtop.OverTopBannerSavedState

internal data class ShowcaseViewState(
        val stationsSelection: Selection<StationViewModel>,
        val specialSchemeState: SchemeSpecialState?,
        val showcaseAdViewState: ShowcaseAdViewModel?,
        val taxiState: TaxiBannerState?,
        val promoViewState: PromoViewState,
        val cardPosition: CardPosition,
        val adBannerState: OverTopBannerSavedState,
        // The last failure shown on the card (ActionMapper 0 clears it); not parcelled.
        val error: Throwable? = null,
        // The showcase's section the card shows (LambdaDispatcher 8); not parcelled.
        val section: app.showcase.ShowcaseSection? = null,
) : Parcelable {

    /**
     * The write order is selection, special scheme, ad, taxi, promo, card position, then ad
     * banner. `CREATOR` reads back in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        stationsSelection.writeToParcel(dest, flags)
        if (specialSchemeState == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            specialSchemeState.writeToParcel(dest, flags)
        }
        if (showcaseAdViewState == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            showcaseAdViewState.writeToParcel(dest, flags)
        }
        if (taxiState == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            taxiState.writeToParcel(dest, flags)
        }
        promoViewState.writeToParcel(dest, flags)
        // The enum is stored by name. `valueOf` on read throws `IllegalArgumentException` if a
        // constant was renamed since the parcel was written.
        dest.writeString(cardPosition.name)
        adBannerState.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    internal companion object {
        @Suppress("unused", "UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ShowcaseViewState> = parcelableCreator {
            // The cast is unchecked because the selection's `CREATOR` does not know its element
            // type; it holds only if `StationViewModel` values were written.
            val stationsSelection = Selection.CREATOR.createFromParcel(it) as Selection<StationViewModel>
            // Reading a 0 flag means the writer saw null, so no nested data follows the flag.
            val specialSchemeState = if (it.readInt() == 0) null else SchemeSpecialState.CREATOR.createFromParcel(it)
            val showcaseAdViewState = if (it.readInt() == 0) null else ShowcaseAdViewModel.CREATOR.createFromParcel(it)
            val taxiState = if (it.readInt() == 0) null else TaxiBannerState.CREATOR.createFromParcel(it)
            val promoViewState = PromoViewState.CREATOR.createFromParcel(it)
            // `!!` throws if the stored name reads back as null.
            val cardPosition = CardPosition.valueOf(it.readString()!!)
            val adBannerState = OverTopBannerSavedState.CREATOR.createFromParcel(it)
            // `error` and `section` are omitted here, so they take their null defaults.
            ShowcaseViewState(
                    stationsSelection = stationsSelection,
                    specialSchemeState = specialSchemeState,
                    showcaseAdViewState = showcaseAdViewState,
                    taxiState = taxiState,
                    promoViewState = promoViewState,
                    cardPosition = cardPosition,
                    adBannerState = adBannerState,
            )
        }
    }
}
