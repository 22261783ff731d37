package app.scheme2

import android.os.Parcelable
import app.metro.scheme2.SchemeId2
import app.metro.scheme2.StyleId
import app.parcel.LanguageCode
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it fits in a Bundle. Version, language and style may be null, as in the default
 * state.
 */
@Parcelize
data class SchemeDescription(
    val id: SchemeId2,
    val version: String?,
    val language: LanguageCode?,
    val style: StyleId?,
) : Parcelable {
    /** The id, under the name its matchers and scheme requests read it (SchemeMatcher). */
    val schemeId: SchemeId2 get() = id
}
