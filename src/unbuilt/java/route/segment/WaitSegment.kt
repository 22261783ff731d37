package route.segment

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.sloth.dependencies.ParcelCreator
import org.joda.time.Duration

data class WaitSegment(
    val duration: Duration,
    val showAlertIcon: Boolean
) : RouteSegment(), Parcelable {
    /**
     * Duration comes first, then the alert flag as the int 1 or 0; CREATOR must read them back in
     * that order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(duration)
        dest.writeInt(if (showAlertIcon) 1 else 0)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String =
        "Wait(duration=$duration, showAlertIcon=$showAlertIcon)"

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<WaitSegment> = ParcelCreator(15) as Parcelable.Creator<WaitSegment>
    }
}
