/*
 * Wraps a native image resource for Parcel transfer and keys its identity on the resource id, so
 * sets and maps treat same-id images as one.
 */
package app.metro.scheme2

import android.os.Parcel
import android.os.Parcelable
import a.readNative
import a.write
import com.yandex.metrokit.scheme.resources.SchemeImageResource

class SchemeImage(val resource: SchemeImageResource) : Parcelable {
    val resourceId: String by lazy { resource.id }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SchemeImage> = object : Parcelable.Creator<SchemeImage> {
            override fun createFromParcel(source: Parcel): SchemeImage =
                SchemeImage(source.readNative(SchemeImageResource::class.java))
            override fun newArray(size: Int): Array<SchemeImage?> = arrayOfNulls(size)
        }
    }

    // Images are equal when their resource ids match.
    override fun equals(other: Any?): Boolean = (resourceId == (other as? SchemeImage)?.resourceId)
    /**
     * Hashes the same id that equals compares, keeping equal images in one hash bucket; a null or
     * non-image argument makes equals false.
     */
    override fun hashCode(): Int = resourceId.hashCode()
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.write(resource)
    override fun describeContents(): Int = 0
}
