/*
 * A route accent holding one RouteHolder; parceling writes only the route's own data, and
 * equality, hashing and toString depend on the route alone.
 */
package app.parcel.states

import android.os.Parcel
import android.os.Parcelable
import app.parcel.creators2.TypedParcelCreator
import app.route.duration.RouteHolder

public class CurrentRoute public constructor(public val route: RouteHolder) : Accent() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // No tag or class name is written before the route, so whatever reads this parcel must
        // start directly with the route's data.
        route.writeToParcel(dest, flags)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CurrentRoute) {
            return false
        }
        if (route != other.route) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = route.hashCode()

    override fun toString(): String =
        "CurrentRoute(route=$route)"

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<CurrentRoute> = TypedParcelCreator(2)
    }
}
