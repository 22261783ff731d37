/*
 * Holds a route's item, its details, a content state and an animation flag, and writes them to a
 * Parcel in that order.
 */
package routedetails

import android.os.Parcel
import android.os.Parcelable
import app.items.RouteItem
import com.yandex.passport.sloth.dependencies.ParcelCreator

data class RouteWithDetailsItem(
    val routeItem: RouteItem,
    val routeDetails: RouteDetailsItem,
    val contentState: RouteContentState,
    val animationChange: Boolean
) : RouteItemContent {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The two nested items write themselves into the same parcel, so the state name and the
        // flag come after all their data.
        this.routeItem.writeToParcel(dest, flags)
        this.routeDetails.writeToParcel(dest, flags)
        // Stored by enum name, so renaming a RouteContentState constant breaks restoring saved parcels.
        dest.writeString(this.contentState.name)
        // The boolean is written as an int, 1 for true and 0 for false.
        dest.writeInt(if (this.animationChange) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouteWithDetailsItem> =
            ParcelCreator(3) as Parcelable.Creator<RouteWithDetailsItem>
    }
}
