package app.specialinfo

import app.metro.scheme2.SchemeId

/** Where the special info card leads: the special scheme's site, sharing its link, and its search. */
interface SpecialInfoNavigator {
    fun openUrl(url: String)

    fun share(title: String, text: String)

    /** The search card of the special scheme [schemeId]. */
    fun post(schemeId: SchemeId)
}
