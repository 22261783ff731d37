package app.specialinfo

/** Where the special info card leads: the special scheme's site, and sharing its link. */
interface SpecialInfoNavigator {
    fun openUrl(url: String)

    fun share(title: String, text: String)
}
