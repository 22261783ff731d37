/*
 * Wraps a native exit for Parcel transfer and exposes its id, node, name and address as app types
 * built lazily on first read.
 */
package app.metro.scheme2

import android.os.Parcel
import android.os.Parcelable
import a.readNative
import a.write
import app.parcel.LocalizedTextHolder
import com.yandex.metrokit.scheme.data.Exit

class ExitHandle(val native: Exit) : Parcelable {
    val exitId: ExitId by lazy { ExitId(native.id) }
    val nodeHandle by lazy { NodeHandle(native.node) }
    /**
     * Name and address stay null when the native exit has none; otherwise each is wrapped once and
     * cached.
     */
    val name by lazy { native.name?.let { LocalizedTextHolder(it) } }
    val address by lazy { native.address?.let { LocalizedTextHolder(it) } }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExitHandle> = object : Parcelable.Creator<ExitHandle> {
            override fun createFromParcel(source: Parcel): ExitHandle = ExitHandle(source.readNative(Exit::class.java))
            override fun newArray(size: Int): Array<ExitHandle?> = arrayOfNulls(size)
        }
    }

    /**
     * Lazy fields are rebuilt after unparcelling.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.write(native)
    override fun describeContents(): Int = 0
}
