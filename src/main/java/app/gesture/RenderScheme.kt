/*
 * Scheme action carrying the scheme entry, language and style to render.
 */
package app.gesture

import app.parcel.LanguageCode
import app.metro.scheme2.SchemeEntry
import app.metro.scheme2.StyleId

data class RenderScheme(
    val scheme: SchemeEntry,
    val language: LanguageCode,
    val style: StyleId,
) : SchemeAction
