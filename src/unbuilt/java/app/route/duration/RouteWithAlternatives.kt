package app.route.duration

import android.os.Parcel
import android.os.Parcelable
import app.special.search.ParcelCreator

class RouteWithAlternatives(
    val route: RouteHolder,
    val alternatives: ArrayList<Parcelable>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Layout: the route's own data, then the count, then each alternative with its class name; a
     * reader must follow this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        route.writeToParcel(dest, flags)
        val alternatives = alternatives
        dest.writeInt(alternatives.size)
        for (alternative in alternatives) {
            dest.writeParcelable(alternative, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RouteWithAlternatives> = ParcelCreator(12)

    }

}
