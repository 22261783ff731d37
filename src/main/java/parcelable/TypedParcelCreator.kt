package parcelable

import android.os.Parcel
import android.os.Parcelable
import app.card.CardPosition
import app.card.SavedOverTopBannerViewState
import app.driving.summary.Price
import org.joda.time.Duration
import summary.PriceSummary
import summary.SummaryTime

/** Creator shared by several parcelable types; [kind] selects the type. */
class TypedParcelCreator(@JvmField val kind: Int) : Parcelable.Creator<Any> {

    /**
     * A Parcel carries no field names, so each branch must read fields in exactly the order its
     * writer wrote them. One skipped or reordered read shifts every later value. Arguments are
     * evaluated left to right, so reads inside a call happen in argument order.
     */
    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        0 -> {
            // The int is read and dropped, and the singleton is returned, so identity survives a
            // round trip.
            parcel.readInt()
            UnitParcelC
        }
        1 -> {
            // A null title throws NullPointerException here, because TitledParcel requires one.
            val t = parcel.readString()!!
            val s = parcel.readString()
            TitledParcel(t, s)
        }
        // The enum travels by name, so renaming a constant breaks reading older parcels. A null
        // name throws here, and an unknown name throws IllegalArgumentException.
        3 -> CardPosition.valueOf(parcel.readString()!!)
        // The boolean travels as an int, and any nonzero value reads as true.
        4 -> SavedOverTopBannerViewState(
            shown = parcel.readInt() != 0,
        )
        5 -> {
            // The long is read before the two strings, even though the constructor lists it last.
            val costPerKmInCents = parcel.readLong()
            Price(
                currencyCode = parcel.readString(),
                currencySign = parcel.readString(),
                costPerKmInCents = costPerKmInCents,
            )
        }
        // Both nested values are read inline through their creators, with no class name written
        // first, and time always comes before price.
        6 -> PriceSummary(
            time = SummaryTime.CREATOR.createFromParcel(parcel),
            price = Price.CREATOR.createFromParcel(parcel),
        )
        7 -> SummaryTime(
            duration = parcel.readLong().let { millis ->
                when (millis) {
                    // Zero maps to the shared Duration.ZERO; any other value is milliseconds, so
                    // 90000 becomes 90 seconds.
                    0L -> Duration.ZERO
                    else -> Duration(millis)
                }
            },
            localizedText = parcel.readString(),
        )
        // Kinds 2 and 8 to 29 (library parcels) are made nowhere in the program; they stand in
        // TypedParcelCreatorUncreated.kt, out of the build. 4: the route card's over-top banner state;
        // 5: a taxi ride's price (Price, also the scheme toast's); 6 and 7: its time and price (summary.PriceSummary).
        else -> throw IllegalArgumentException("No parcel creator of kind $kind")
    }

    /**
     * Each kind must give the element type its createFromParcel branch returns, so typed arrays
     * accept what is read.
     */
    override fun newArray(size: Int): Array<out Any?> = when (kind) {
        0 -> arrayOfNulls<UnitParcelC>(size)
        1 -> arrayOfNulls<TitledParcel>(size)
        3 -> arrayOfNulls<CardPosition>(size)
        4 -> arrayOfNulls<app.card.SavedOverTopBannerViewState>(size)
        5 -> arrayOfNulls<Price>(size)
        6 -> arrayOfNulls<summary.PriceSummary>(size)
        7 -> arrayOfNulls<summary.SummaryTime>(size)
        else -> throw IllegalArgumentException("No parcel creator of kind $kind")
    }
}
