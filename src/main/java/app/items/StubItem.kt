/*
 * Provides a single empty parcelable list item that carries no data of its own.
 */
package app.items

import android.os.Parcel
import android.os.Parcelable

/**
 * The private constructor makes EMPTY the only instance, so equality by identity is enough.
 */
public class StubItem private constructor() : ListItem {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The parcel gets a single int 1 and nothing else.
        dest.writeInt(1)
    }

    companion object {
        @JvmField val EMPTY: StubItem = StubItem()

        @JvmField val CREATOR: Parcelable.Creator<StubItem> = ItemCreator(4)
    }

}
