/*
 * Immutable station entry (id, title and optional color) that can be written to and read from a
 * `Parcel`.
 */
package app.intents

import android.os.Parcel
import android.os.Parcelable
import app.metro.scheme2.StationId
import app.parcel.ColorData
import app.parcel.parcelableCreator

internal data class StationViewModel(
        val id: StationId,
        val title: String,
        val color: ColorData?
) : Parcelable {

    /**
     * Writes the id, then the title, then a 0/1 flag with the color only when the flag is 1.
     * `CREATOR` reads back in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        id.writeToParcel(dest, flags)
        dest.writeString(title)
        if (color == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            color.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0

    internal companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<StationViewModel> = parcelableCreator {
            val id = StationId.CREATOR.createFromParcel(it)
            // `!!` throws if the title reads back as null.
            val title = it.readString()!!
            val color = if (it.readInt() == 0) null else ColorData.CREATOR.createFromParcel(it) as ColorData
            StationViewModel(
                    id = id,
                    title = title,
                    color = color
            )
        }
    }
}
