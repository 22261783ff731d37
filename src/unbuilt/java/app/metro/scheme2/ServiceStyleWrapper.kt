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
     * Keys become strings via toString, in the map's own iteration order; values pass through
     * unchanged.
     */
    val descriptor by lazy {
        style.descriptor.toList().map {(key, value) ->
            ColorDescriptor(key.toString(), value)
        }
    }

    val secondaryColor by lazy { style.secondaryColor }

    val serviceItem by lazy {
        // Precedence: the color of a sole descriptor entry, then the letter, then the text. Zero
        // or several descriptor entries fall through. Null when none applies.
        style.serviceItem.let { symbolData ->
            val s = descriptor.singleOrNull()?.color

            if (s != null) {
                ColorData(s.toInt())
            }
            else {
                val l = symbolData.letter
                if (l != null) {
                    ColorData(l)
                }
                else {
                    val i = symbolData.text
                    if (i != null) ColorData(i) else null
                }
            }
        }
    }

    override fun describeContents(): Int { 
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) { 
        // Only the native style is written; lazy values are rebuilt on first access after
        // unparcelling.
        NativeParcels.writeNative(dest, style)
    }
}
