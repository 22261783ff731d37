/*
 * Carries the items shown for one transfer leg of route details and writes them to a Parcel. Only
 * the transfer item is always present.
 */
package app.route

import android.os.Parcel
import android.os.Parcelable
import app.items.AlertItem
import app.items.DepartureItem
import app.items.DestinationItem
import app.items.TransferItem
import app.special.search.ParcelCreator

data class RouteDetailsTransfer(
    val transfer: TransferItem,
    val from: DepartureItem?,
    val to: DestinationItem?,
    val alertFrom: AlertItem?,
    val alertTo: AlertItem?
) : RouteDetails() {

    override fun describeContents(): Int = 0

    /**
     * The transfer comes first, then four optional items, each as an int flag of 1 followed by the
     * item, or a lone 0. With all four null, the tail is four zero ints.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        transfer.writeToParcel(dest, flags)
        if (from != null) {
            dest.writeInt(1)
            from.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (to != null) {
            dest.writeInt(1)
            to.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (alertFrom != null) {
            dest.writeInt(1)
            alertFrom.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (alertTo != null) {
            dest.writeInt(1)
            alertTo.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouteDetailsTransfer> = ParcelCreator(25)
    }
}
