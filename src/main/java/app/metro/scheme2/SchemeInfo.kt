package app.metro.scheme2

import android.os.Parcel
import android.os.Parcelable
import com.yandex.metrokit.scheme.SchemeSummary
import app.parcel.creators.ParcelCreator
import app.parcel.GeoRectNative
import app.parcel.LocalizedTextHolder
import a.write

/**
 * Parcelable container for scheme summary.
 *
 * @property summary Scheme summary.
 */
class SchemeInfo(val summary: SchemeSummary) : Parcelable {
    /**
     * Each wrapper is created on first access and reused after that.
     */
    private val schemeId = lazy { SchemeId2(summary.schemeId.value) }
    private val name = lazy { LocalizedTextHolder(summary.name) }
    private val countryCode = lazy { CountryCode2(summary.countryCode.value) }
    private val geoRegion = lazy { GeoRectNative(summary.geoRegion) }
    /**
     * Null when the summary has no update info.
     */
    private val updateInfo = lazy { summary.updateInfo?.let { UpdateInfoHandle(it) } }

    val aliases2: List<String>
        get() = summary.aliases

    /** The summary's tags (ActionDispatcher 26 matches them with an ads holder's scheme ids). */
    val tags: List<String>
        get() = summary.tags

    fun getSchemeId() = schemeId.value

    fun getName() = name.value

    /** The metrokit scheme summary this info wraps (PanelAction 1; a guess: no caller shows more). */
    fun toScheme(): SchemeSummary = summary

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // Only the summary is written. None of the lazily built wrappers go into the parcel.
        dest.write(summary)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SchemeInfo> = ParcelCreator(19)
    }
}
