/*
 * The route screen state before any route is shown: RouteDetailsView renders nothing for it, and
 * its parcel holds only 1.
 */
package app.bindings

import android.os.Parcel
import android.os.Parcelable
import app.items.ParcelCreator

object EmptyState : RouteScreenState() {

    @JvmField
    val CREATOR: Parcelable.Creator<EmptyState> = ParcelCreator(26)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
