package route.segment

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.sloth.dependencies.ParcelCreator
import org.joda.time.Duration

data class ExitSegment(
    val duration: Duration,
    val showAlertIcon: Boolean
) : RouteSegment(), Parcelable {
    /**
     * CREATOR must read back duration first and then the alert flag, which is stored as the int 1
     * or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(duration)
        dest.writeInt(if (showAlertIcon) 1 else 0)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String =
        "Exit(duration=$duration, showAlertIcon=$showAlertIcon)"

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ExitSegment> = ParcelCreator(12) as Parcelable.Creator<ExitSegment>
    }
}
