/*
 * Wraps a native service thread so it can be parcelled by writing the native object through
 * NativeParcels. The id and localized name wrappers are built only on first read.
 */
package app.metro.scheme2

import android.os.Parcel
import android.os.Parcelable
import app.parcel.LocalizedTextHolder
import app.parcel.creators.ParcelCreator
import l5.NativeParcels
import com.yandex.metrokit.scheme.data.ServiceThread

class ServiceThreadWrapper(val thread : ServiceThread) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ServiceThreadWrapper> = ParcelCreator(25)
    }


    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        NativeParcels.writeNative(dest, thread)
    }

    private val id by lazy { ServiceThreadId(thread.id) }

    /**
     * Null when the native thread has no name.
     */
    val name by lazy { thread.name?.let { LocalizedTextHolder(it) } }

}
