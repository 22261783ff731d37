package app.items

import android.os.Parcel

/** A station ridden through, shown when its ride's group is expanded. */
data class StationStop(
    val title: String,
    val service: ServiceInfoItem,
    val timeFormatted: String,
) : ListItem {

    override fun describeContents(): Int = 0

    /** ItemCreator(6) reads these back in this order. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        service.writeToParcel(dest, flags)
        dest.writeString(timeFormatted)
    }

    companion object {
        @JvmField
        val CREATOR = ItemCreator<StationStop>(6)
    }
}
