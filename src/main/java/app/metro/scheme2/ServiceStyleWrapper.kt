package app.metro.scheme2

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ColorData
import app.parcel.creators.ParcelCreator
import l5.NativeParcels
import com.yandex.metrokit.scheme.data.ServiceStyle

class ServiceStyleWrapper(val style : ServiceStyle) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ServiceStyleWrapper> = ParcelCreator(24)
    }



    /**
     * The line colour of the service, null when the native style has none.
     */
    val serviceItem by lazy { style.color?.let { ColorData(it) } }

    /**
     * The service's icon as the route rows show it, read from the native style on first use;
     * null when the style has none.
     */
    val descriptor: Lazy<SchemeImage?> = lazy { style.originalIcon?.let { SchemeImage(it) } }

    override fun describeContents(): Int { 
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) { 
        // Only the native style is written; lazy values are rebuilt on first access after
        // unparcelling.
        NativeParcels.writeNative(dest, style)
    }
}
