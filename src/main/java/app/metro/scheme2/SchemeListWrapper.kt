/*
 * Wraps a metrokit scheme list as a Parcelable, handing the whole list to dest.write when parceled
 * and exposing its schemes lazily.
 */
package app.metro.scheme2

import android.os.Parcel
import android.os.Parcelable
import com.yandex.metrokit.scheme_manager.SchemeList
import app.parcel.creators.ParcelCreator
import a.write

class SchemeListWrapper(val schemeList: SchemeList) : Parcelable {

    /**
     * Flattens each item's schemes into one SchemeInfo list, built on the first getSchemes call
     * and reused after.
     */
    private val schemesLazy = lazy { ArrayList<SchemeInfo>(schemeList.items.flatMap { it.schemes }.map(::SchemeInfo)) }

    fun getSchemes() = schemesLazy.value

    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.write(schemeList)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SchemeListWrapper> = ParcelCreator(18)
    }

}
