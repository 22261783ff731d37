package route.segment

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.sloth.dependencies.ParcelCreator
import org.joda.time.Duration

data class EnterSegment(
    val duration: Duration,
    val showAlertIcon: Boolean
) : RouteSegment(), Parcelable {
    /**
     * CREATOR must read duration, then the alert flag, in this same order; the flag is written as
     * the int 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(duration)
        dest.writeInt(if (showAlertIcon) 1 else 0)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String =
        "Enter(duration=$duration, showAlertIcon=$showAlertIcon)"

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<EnterSegment> = ParcelCreator(11) as Parcelable.Creator<EnterSegment>
    }
}
