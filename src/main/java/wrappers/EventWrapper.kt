/*
 * Lets an alert's event travel in a parcel: writeToParcel hands the native event to ParcelUtils,
 * and reading goes through the shared ParcelCreator built with kind 9.
 */
package wrappers

import android.os.Parcel
import android.os.Parcelable
import com.yandex.metrokit.scheme.alert.Event
import com.yandex.passport.sloth.dependencies.ParcelCreator
import nativeparcel.ParcelUtils

/** An alert's event, carried in a parcel as its native struct. */
data class EventWrapper(val event: Event?) : Parcelable {

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeNativeObject(dest, event)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<EventWrapper> = ParcelCreator(9) as Parcelable.Creator<EventWrapper>
    }
}
