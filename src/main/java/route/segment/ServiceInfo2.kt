/*
 * Describes a transport service by name, optional short name and optional style, and parcels them
 * so that RideSegment can embed it inline.
 */
package route.segment

import android.os.Parcel
import android.os.Parcelable
import app.metro.scheme2.ServiceStyleWrapper

data class ServiceInfo2(
    val name: String,
    val shortName: String?,
    val style: ServiceStyleWrapper?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(shortName)
        // A 0 or 1 marker records whether a style follows, so the reader knows whether to read
        // one. A null style writes name, shortName and 0, and nothing more.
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
        /**
         * The reader applies !! to name, matching its non-null type; shortName may come back null.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceInfo2> = object : Parcelable.Creator<ServiceInfo2> {
            // The fields in the order writeToParcel writes them.
            override fun createFromParcel(source: Parcel) = ServiceInfo2(
                source.readString()!!,
                source.readString(),
                if (source.readInt() == 0) null else ServiceStyleWrapper.CREATOR.createFromParcel(source),
            )

            override fun newArray(size: Int): Array<ServiceInfo2?> = arrayOfNulls(size)
        }
    }
}
