package app.alerts

import android.os.Parcel
import android.os.Parcelable
import com.yandex.metrokit.scheme.alert.Alert
import com.yandex.passport.sloth.dependencies.ParcelCreator
import nativeparcel.ParcelUtils

/** An alert on a route or station (closure, change of service), carried in a parcel as its native struct. */
data class AlertWrapper(val alert: Alert?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeNativeObject(dest, alert)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<AlertWrapper> = ParcelCreator(8) as Parcelable.Creator<AlertWrapper>
    }
}
