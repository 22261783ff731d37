package readers

import android.os.Parcel
import android.os.Parcelable

/** Reads lists of parcelables element by element. */
object BundleReader {
    /** Reads [count] elements with [creator] into [list]; returns the index after them. */
    @JvmStatic
    fun <T> readNextElement(creator: Parcelable.Creator<T>, parcel: Parcel, list: MutableList<T>, index: Int, count: Int): Int {
        repeat(count) { list.add(creator.createFromParcel(parcel)) }
        return index + count
    }
}
