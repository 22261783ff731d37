/*
 * A list item for a service with a name, an optional short name and an optional style, written to
 * a Parcel field by field.
 */
package app.items

import android.os.Parcel
import app.metro.scheme2.ServiceStyleWrapper

data class ServiceInfoItem(val name: String, val shortName: String?, val style: ServiceStyleWrapper?) : ListItem {

    companion object {
        @JvmField
        val CREATOR = ItemCreator<ServiceInfoItem>(7)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(shortName)

        // A 1 or 0 flag marks whether style data follows, so the reader knows whether to read it.
        if (style != null) {
            dest.writeInt(1)
            style.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
    }
}
