package app.driving.summary

import android.os.Parcel
import android.os.Parcelable
import parcelable.TypedParcelCreator

/**
 * A taxi ride's price (one class for the scheme's taxi toast, ToastInfo, and the ride summary,
 * PriceSummary): its currency and its cost per km in cents, parcelled by TypedParcelCreator 5 (the
 * cost first, then the two strings). [text] is what the toast shows: the cost in whole units and the
 * currency's sign (its code when it has none; a guess at the format).
 */
data class Price(val currencyCode: String?, val currencySign: String?, val costPerKmInCents: Long) : Parcelable {

    val text: String
        get() = "${costPerKmInCents / 100} ${currencySign ?: currencyCode.orEmpty()}".trim()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(costPerKmInCents)
        dest.writeString(currencyCode)
        dest.writeString(currencySign)
    }

    override fun describeContents(): Int = 0

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = TypedParcelCreator(5) as Parcelable.Creator<Price>
    }
}
