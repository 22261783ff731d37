/*
 * Maps a SchemeDescription to an AttributedScheme built from the holder's current scheme plus the
 * description's language and style, failing with IllegalStateException if either is null.
 */
package app.scheme5

import kotlin.checkNotNull as requireValid
import app.metro.scheme2.AttributedScheme as SchemeEntry
import app.di3.SchemeHolder
import app.scheme2.SchemeDescription

class AdSchemeMapper(private val holder: SchemeHolder) : (SchemeDescription) -> SchemeEntry {
    override fun invoke(schemeDescription: SchemeDescription): SchemeEntry {
        val scheme = holder.scheme
        val content = schemeDescription.language
        requireValid(content)
        val styleId = schemeDescription.style
        requireValid(styleId)
        return SchemeEntry(scheme, content, styleId)
    }
}
