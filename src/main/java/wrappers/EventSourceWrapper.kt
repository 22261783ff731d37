package wrappers

import android.os.Parcel
import android.os.Parcelable
import com.yandex.metrokit.scheme.alert.EventSource
import com.yandex.passport.sloth.dependencies.ParcelCreator
import nativeparcel.ParcelUtils

/** The source of an alert's event, carried in a parcel as its native struct. */
data class EventSourceWrapper(val source: EventSource?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeNativeObject(dest, source)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<EventSourceWrapper> = ParcelCreator(10) as Parcelable.Creator<EventSourceWrapper>
    }
}
