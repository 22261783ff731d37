/*
 * A stateless singleton list item whose parcel form is a single fixed int.
 */
package chooser.scheme

import android.os.Parcel
import android.os.Parcelable
import parcel.creator.ParcelCreator

object EmptyItem : CompletableMapper {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The object has no fields, so this one int is all it writes.
        parcel.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<EmptyItem> = ParcelCreator(19)
}
