/*
 * Carries a native ImageData handle across a parcel by handing it to ParcelUtils; as a data class,
 * its equality and hash follow those of the handle.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import com.yandex.metrokit.ImageData
import nativeparcel.ParcelUtils
import lorrirex.ParcelCreator

data class ImageHandle(
    val nativeHandle: ImageData
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = ParcelUtils.write(dest, nativeHandle)
    override fun toString() = "ImageData(nativeHandle=$nativeHandle)"
    companion object {
        @JvmField
        val CREATOR = ParcelCreator(16)
    }
}
