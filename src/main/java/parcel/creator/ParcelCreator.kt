package parcel.creator

import android.os.Parcel
import android.os.Parcelable
import app.metro.scheme2.CountryCode
import app.metro.scheme2.SchemeId
import chooser.scheme.ActivityEvent
import chooser.scheme.EmptyItem
import chooser.scheme.HeaderItem
import chooser.scheme.SchemeItem

/**
 * CREATOR of the scheme chooser's rows; the kind names the row: 17 a country header, 18 a scheme,
 * 19 the gap after a country. Each reads back what the row's writeToParcel wrote.
 */
@Suppress("UNCHECKED_CAST")
class ParcelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {

    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        17 -> HeaderItem(CountryCode.CREATOR.createFromParcel(parcel))
        18 -> SchemeItem(
            SchemeId.CREATOR.createFromParcel(parcel),
            parcel.readParcelable(SchemeItem::class.java.classLoader)!!,
            parcel.readString(),
            ActivityEvent.valueOf(parcel.readString()!!),
            parcel.readInt() != 0
        )
        else -> {
            parcel.readInt()
            EmptyItem
        }
    } as T

    override fun newArray(size: Int): Array<T?> = when (kind) {
        17 -> arrayOfNulls<HeaderItem>(size)
        18 -> arrayOfNulls<SchemeItem>(size)
        else -> arrayOfNulls<EmptyItem>(size)
    } as Array<T?>
}
