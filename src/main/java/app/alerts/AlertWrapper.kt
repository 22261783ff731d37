package app.alerts

import android.os.Parcel
import android.os.Parcelable
import com.yandex.metrokit.scheme.alert.Alert
import nativeparcel.ParcelUtils
import util.ParcelUtils as ParcelReader

/** An alert on a route or station (closure, change of service), carried in a parcel as its native struct. */
data class AlertWrapper(val alert: Alert?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeNativeObject(dest, alert)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlertWrapper> = object : Parcelable.Creator<AlertWrapper> {
            override fun createFromParcel(source: Parcel): AlertWrapper =
                AlertWrapper(ParcelReader.readParcelableOf(source, Alert::class.java) as Alert?)

            override fun newArray(size: Int): Array<AlertWrapper?> = arrayOfNulls(size)
        }
    }
}
