package app.items

import android.os.Parcel
import org.joda.time.Duration

/** A walk between two rides: its time and the stations it passes. */
data class TransferItem(
    val time: Duration?,
    val stationTitles: List<String>,
) : ListItem, FocusableView {

    override fun describeContents(): Int = 0

    /** ItemCreator(9) reads these back in this order. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(time)
        dest.writeStringList(stationTitles)
    }

    companion object {
        @JvmField
        val CREATOR = ItemCreator<TransferItem>(9)
    }
}
