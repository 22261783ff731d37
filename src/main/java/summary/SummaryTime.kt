package summary

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.Duration
import parcelable.TypedParcelCreator

/** A taxi ride's time: its length and the text shown for it; parcelled by TypedParcelCreator 7. */
data class SummaryTime(val duration: Duration, val localizedText: String?) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(duration.millis)
        dest.writeString(localizedText)
    }

    override fun describeContents(): Int = 0

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = TypedParcelCreator(7) as Parcelable.Creator<SummaryTime>
    }
}
