/*
 * A Parcelable wrapper for one RouteParcel. Writing hands the whole parcel to the RouteParcel's
 * own writeToParcel, and reading goes through the ParcelCreator built with 2, so both sides must
 * use the same layout.
 */
package routedetails

import app.route.RouteParcel

import android.os.Parcel
import android.os.Parcelable

data class RouteDetailsItem(val routeSectionAndItem: RouteParcel) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "RouteDetailsItem(routeSectionAndItem=" + routeSectionAndItem + ")"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        routeSectionAndItem.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = com.yandex.passport.sloth.dependencies.ParcelCreator(2)
    }
}
