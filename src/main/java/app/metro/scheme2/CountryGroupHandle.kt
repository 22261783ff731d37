/*
 * Wraps a native country group so it can cross a Parcel, and exposes its code and schemes as app
 * types, each built on first access and then cached.
 */
package app.metro.scheme2

import android.os.Parcel
import android.os.Parcelable
import a.readNative
import a.write
import com.yandex.metrokit.scheme_manager.CountryGroup

class CountryGroupHandle(val native: CountryGroup) : Parcelable {
    val countryCode by lazy { CountryCode(native.countryCode.value) }
    /**
     * Builds one SchemeInfo per native scheme, in the native order; an empty native list gives an
     * empty list.
     */
    val schemes by lazy { native.schemes.map { SchemeInfo(it) } }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CountryGroupHandle> = object : Parcelable.Creator<CountryGroupHandle> {
            override fun createFromParcel(source: Parcel): CountryGroupHandle =
                CountryGroupHandle(source.readNative(CountryGroup::class.java))
            override fun newArray(size: Int): Array<CountryGroupHandle?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.write(native)
    override fun describeContents(): Int = 0
}
