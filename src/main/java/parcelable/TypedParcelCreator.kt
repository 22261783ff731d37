/*
 * Rebuilds values of many unrelated classes through one creator class, where the kind fixed at
 * construction picks both the fields createFromParcel reads and the element type newArray
 * allocates. Each owning class keeps its own instance: TitledParcel uses kind 1 and UnitParcelC
 * uses kind 0. A Parcel has no field names, so each branch must read in the order its writer
 * wrote, or every later value shifts. Both methods throw IllegalArgumentException for an unknown
 * kind.
 */
package parcelable

import android.os.Parcel
import android.os.Parcelable
import app.card.CardPosition
import app.card.SavedOverTopBannerViewState
import app.driving.summary.Price
import com.yandex.passport.api.Theme as s0_2
import com.yandex.passport.common.account.MasterToken as a_2
import com.yandex.passport.data.network.O_2
import org.joda.time.Duration
import summary.PriceSummary
import summary.SummaryTime

/** Creator shared by several parcelable types; [kind] selects the type. */
class TypedParcelCreator(@JvmField val kind: Int) : Parcelable.Creator<Any> {

    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        0 -> {
            // Discards the int that UnitParcelC writes and returns that same singleton, so
            // unparcelling keeps object identity.
            parcel.readInt()
            UnitParcelC
        }
        1 -> {
            // The title is forced non-null, so a null title throws NullPointerException; the
            // subtitle may be null.
            val t = parcel.readString()!!
            val s = parcel.readString()
            TitledParcel(t, s)
        }
        // valueOf throws IllegalArgumentException for a name that matches no constant.
        3 -> CardPosition.valueOf(parcel.readString()!!)
        4 -> SavedOverTopBannerViewState(
            shown = parcel.readInt() != 0,
        )
        5 -> {
            // The long goes into a local first because the parcel holds the cost before both
            // currency strings, while the constructor lists it last.
            val costPerKmInCents = parcel.readLong()
            Price(
                currencyCode = parcel.readString(),
                currencySign = parcel.readString(),
                costPerKmInCents = costPerKmInCents,
            )
        }
        // Runs the two nested creators on the same parcel, time before price, so their reads
        // follow each other directly.
        6 -> PriceSummary(
            time = SummaryTime.CREATOR.createFromParcel(parcel),
            price = Price.CREATOR.createFromParcel(parcel),
        )
        7 -> SummaryTime(
            duration = parcel.readLong().let { millis ->
                when (millis) {
                    // Zero maps to the shared Duration.ZERO; any other value, such as 90000
                    // milliseconds, becomes a 90-second Duration.
                    0L -> Duration.ZERO
                    else -> Duration(millis)
                }
            },
            localizedText = parcel.readString(),
        )
        12 -> {
            val type = s0_2.valueOf(parcel.readString()!!)
            val value = parcel.readParcelable<com.yandex.passport.api.impl.Environment>(
                com.yandex.passport.api.impl.b_2::class.java.classLoader
            )
            // A size prefix is followed by that many key and value pairs, so a size of 2 reads
            // four strings. A repeated key keeps its later value and leaves fewer entries than
            // size, and a negative size makes the LinkedHashMap constructor throw.
            val size = parcel.readInt()
            val entries = LinkedHashMap<String?, String?>(size)
            repeat(size) {
                entries.put(parcel.readString(), parcel.readString())
            }
            // Kotlin evaluates arguments left to right, so the two trailing flags are read after
            // the map, in order.
            com.yandex.passport.api.impl.b_2(
                type,
                value,
                entries,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }
        13 -> {
            a_2(parcel.readString())
        }
        16 -> com.yandex.passport.common.core.Environment.valueOf(parcel.readString()!!)
        17 -> com.yandex.passport.common.core.d_2(parcel.readString())
        18 -> com.yandex.passport.common.core.UserTag(parcel.readString()!!)
        21 -> {
            com.yandex.passport.common.ebs.a_2(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }
        22 -> com.yandex.passport.common.ebs.g_2(
            com.yandex.passport.common.core.d_2.CREATOR.createFromParcel(parcel)
        )
        24 -> com.yandex.passport.common.resources.DrawableResource(parcel.readInt())
        29 -> {
            // R8's fall-through branch; here kind 29 only (an unknown kind throws below).
            val text = parcel.readString()
            val firstFlag = parcel.readInt() != 0
            val secondFlag = parcel.readInt() != 0
            // A count-prefixed int list: a count of 3 reads three more ints, and a negative count
            // makes ArrayList throw IllegalArgumentException.
            val count = parcel.readInt()
            val numbers = ArrayList<Int>(count)
            repeat(count) {
                numbers.add(parcel.readInt())
            }
            O_2(text, firstFlag, secondFlag, numbers)
        }
        // Kinds 2, 8-11, 14, 15, 19, 20, 23, 25-28 (library parcels: second copies, flags the built account
        // filter holds in another form, user info whose written classes differ) stand in
        // TypedParcelCreatorUncreated.kt, out of the build. 4: the route card's over-top banner state; 5: a taxi
        // ride's price (Price, also the scheme toast's); 6 and 7: its time and price (summary.PriceSummary); 12,
        // 17, 21, 22, 29: sign-in library values (their classes written); 13, 16, 18, 24: the CREATORs of the
        // sign-in library's MasterToken, Environment, UserTag and DrawableResource (R8's common.account.a_2,
        // common.core.b_2 and e_2, common.resources.c_2).
        else -> throw IllegalArgumentException("No parcel creator of kind $kind")
    }

    /**
     * Covers the same kinds as createFromParcel, so any kind added to one must be added to the
     * other; each array starts with every slot null.
     */
    override fun newArray(size: Int): Array<out Any?> = when (kind) {
        0 -> arrayOfNulls<UnitParcelC>(size)
        1 -> arrayOfNulls<TitledParcel>(size)
        3 -> arrayOfNulls<CardPosition>(size)
        4 -> arrayOfNulls<app.card.SavedOverTopBannerViewState>(size)
        5 -> arrayOfNulls<Price>(size)
        6 -> arrayOfNulls<summary.PriceSummary>(size)
        7 -> arrayOfNulls<summary.SummaryTime>(size)
        12 -> arrayOfNulls<com.yandex.passport.api.impl.b_2>(size)
        13 -> arrayOfNulls<a_2>(size)
        16 -> arrayOfNulls<com.yandex.passport.common.core.Environment>(size)
        17 -> arrayOfNulls<com.yandex.passport.common.core.d_2>(size)
        18 -> arrayOfNulls<com.yandex.passport.common.core.UserTag>(size)
        21 -> arrayOfNulls<com.yandex.passport.common.ebs.a_2>(size)
        22 -> arrayOfNulls<com.yandex.passport.common.ebs.g_2>(size)
        24 -> arrayOfNulls<com.yandex.passport.common.resources.DrawableResource>(size)
        29 -> arrayOfNulls<O_2>(size)
        else -> throw IllegalArgumentException("No parcel creator of kind $kind")
    }
}
