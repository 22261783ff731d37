/*
 * Serializes a native LocalizedString by hand in one of two tagged layouts and also offers the
 * string's map values as a Kotlin map.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import com.yandex.metrokit.LocalizedString
import lorrirex.ParcelCreator

/**
 * Parcelable wrapper around a native [LocalizedString]
 */
class LocalizedTextHolder(val localizedString: LocalizedString) : Parcelable {
    /**
     * Null when the native string has no map; otherwise it is a Map copied from the map's values,
     * built once on first access.
     */
    val map by lazy { localizedString.map?.values?.toMap() }
    override fun describeContents() = 0
    /**
     * A nonlocalized value wins when both it and a map are present; if neither is set, nothing is
     * written for this object.
     */
    override fun writeToParcel(dest: Parcel, f: Int) {
        localizedString.run {
            val nonlocalizedValue = getNonlocalizedValue()
            // This local shadows the lazy map property and holds the native map object.
            val map = getMap()
            when {
                // Writes the tag "VALUE" followed by that one string.
                nonlocalizedValue != null -> {
                    dest.writeString("VALUE")
                    dest.writeString(nonlocalizedValue)
                }
                // Writes the tag "MAP", the default value, the entry count, then each key and its
                // value; for example, two entries give the tag, the default, 2, k1, v1, k2, v2.
                map != null -> {
                    dest.writeString("MAP")
                    map.run {
                        val defaultValue = getDefaultValue()
                        val values = getValues()
                        dest.writeString(defaultValue)
                        dest.writeInt(values.size)
                        values.forEach { (k,v) ->
                            dest.writeString(k)
                            dest.writeString(v)
                        }
                    }
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator(20)
    }
}
