/*
 * Wraps a RouteHolder as an Ad. Parcelling delegates entirely to the route, so the parcel content
 * equals the route's own written data.
 */
package promo.banner

import android.os.Parcel
import android.os.Parcelable
import app.ad.Ad
import app.parcel.creators2.TypedParcelCreator
import app.route.duration.RouteHolder

data class RouteItem(
    val route: RouteHolder
) : Ad() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouteItem> = TypedParcelCreator(13)
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nothing else is written, so the parcel layout is whatever RouteHolder writes.
        route.writeToParcel(dest, flags)
    }

    override fun toString() = "Route(route=$route)"

}
