/*
 * Wraps native update info so it can cross a Parcel; only the native object is written, and
 * CREATOR rebuilds the handle from it.
 */
package app.metro.scheme2

import android.os.Parcel
import android.os.Parcelable
import a.readNative
import a.write
import com.yandex.metrokit.scheme.UpdateInfo

class UpdateInfoHandle(val info: UpdateInfo) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateInfoHandle> = object : Parcelable.Creator<UpdateInfoHandle> {
            override fun createFromParcel(source: Parcel): UpdateInfoHandle =
                UpdateInfoHandle(source.readNative(UpdateInfo::class.java))
            override fun newArray(size: Int): Array<UpdateInfoHandle?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    /**
     * Must stay paired with the readNative call in CREATOR.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.write(info)
}
