package route.segment

import android.os.Parcel
import android.os.Parcelable
import app.metro.scheme2.ServiceStyleWrapper
import com.yandex.passport.sloth.dependencies.ParcelCreator

data class ServiceInfo2(
    val name: String,
    val shortName: String?,
    val style: ServiceStyleWrapper?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(shortName)
        // A 0 marks a missing style and nothing follows it; a 1 is followed by the style's own
        // data, so the flag is read first.
        if (style == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        style.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String =
        "ServiceInfo(name=$name, shortName=$shortName, style=$style)"

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceInfo2> = ParcelCreator(16) as Parcelable.Creator<ServiceInfo2>
    }
}
