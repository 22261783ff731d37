package summary

import android.os.Parcel
import android.os.Parcelable
import app.driving.summary.Price
import parcelable.TypedParcelCreator

/** A taxi ride's time and price; parcelled by TypedParcelCreator 6 (time first, then price). */
data class PriceSummary(val time: SummaryTime, val price: Price) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        time.writeToParcel(dest, flags)
        price.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = TypedParcelCreator(6) as Parcelable.Creator<PriceSummary>
    }
}
