/*
 * Wraps a native station transfer for parcelling by writing the native object as it is. Its
 * comment, working time and displayed station are exposed as wrappers built lazily on first read.
 */
package app.metro.scheme2

import android.os.Parcel
import android.os.Parcelable
import app.parcel.LocalizedTextHolder
import app.parcel.creators.ParcelCreator
import l5.NativeParcels
import com.yandex.metrokit.scheme.data.StationDetailsTransfer

class StationDetailsTransferWrapper(val transfer : StationDetailsTransfer) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<StationDetailsTransferWrapper> = ParcelCreator(28)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        NativeParcels.writeNative(dest, transfer)
    }

    /**
     * Null when the transfer carries no comment; workingTime below is null in the same way.
     */
    val comment by lazy { transfer.comment?.let { LocalizedTextHolder(it) } }

    val workingTime by lazy { transfer.workingTime?.let { LocalWorkingTimeHandle(it) } }

    val displayItem by lazy { StationDisplayItemWrapper(transfer.stationDisplayItem) }

}
