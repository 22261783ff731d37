package app.items

import android.os.Parcel
import app.alerts.AlertWrapper

/** The alerts of a route's station, shown as one row with their title and description. */
data class AlertItem(
    val title: String,
    val description: String,
    val alerts: List<AlertWrapper>,
) : ListItem {

    override fun describeContents(): Int = 0

    /** ItemCreator(10) reads these back in this order. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        dest.writeInt(alerts.size)
        alerts.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = ItemCreator<AlertItem>(10)
    }
}
