/*
 * A route-list item that holds only the string resource id of an error message, made parcelable by
 * hand.
 */
package routedetails

import android.os.Parcel
import android.os.Parcelable

data class ErrorItem(val errorMessageId: Int) : RouteItemContent {
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "ErrorItem(errorMessageId=" + errorMessageId + ")"
    }

    /**
     * Writes the single int that CREATOR reads back with readInt, so both sides must stay in step.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(errorMessageId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ErrorItem> {
            override fun createFromParcel(source: Parcel) = ErrorItem(source.readInt())

            override fun newArray(size: Int): Array<ErrorItem?> = arrayOfNulls(size)
        }
    }
}
