/*
 * Pairs a route holder with any number of alternative parcelables so that both travel together
 * through one parcel. Writing and the parcel constructor must agree on order, because a parcel
 * carries no field markers.
 */
package app.route.duration

import android.os.Parcel
import android.os.Parcelable
import app.special.search.ParcelCreator
import com.yandex.metrokit.scheme.data.routing.Route
import util.ParcelUtils

class RouteWithAlternatives(
    val route: RouteHolder,
    val alternatives: ArrayList<Parcelable>
) : Parcelable {

    /** Reads what writeToParcel writes: the route, the count, then each alternative. */
    constructor(parcel: Parcel) : this(
        RouteHolder(ParcelUtils.readFromParcel(parcel, Route::class.java)),
        ArrayList<Parcelable>().apply {
            // The stored count sets how many alternatives are read, and a null alternative makes
            // the non-null assertion throw.
            repeat(parcel.readInt()) {
                // This class's loader is used to find the class of each alternative.
                add(parcel.readParcelable<Parcelable>(RouteWithAlternatives::class.java.classLoader)!!)
            }
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        route.writeToParcel(dest, flags)
        val alternatives = alternatives
        dest.writeInt(alternatives.size)
        for (alternative in alternatives) {
            // writeParcelable stores each alternative's class with its data, which lets
            // readParcelable rebuild the right type.
            dest.writeParcelable(alternative, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RouteWithAlternatives> = ParcelCreator(12)

    }

}
