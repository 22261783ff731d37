/*
 * Holds an optional scheme, language, route and style; toString prints the language under the
 * shorter label lang.
 */
package app.gesture

import app.parcel.LanguageCode
import app.route.duration.RouteHolder
import app.metro.scheme2.SchemeEntry
import app.metro.scheme2.StyleId

data class ViewState(
    val scheme: SchemeEntry?,
    val language: LanguageCode?,
    val route: RouteHolder?,
    val style: StyleId?,
) {
    override fun toString(): String {
        return "ViewState(scheme=$scheme, lang=$language, route=$route, style=$style)"
    }
}
