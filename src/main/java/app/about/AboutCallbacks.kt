package app.about

/** The about screen's way out: its licence, privacy policy and answers pages open as web pages. */
interface AboutCallbacks {
    fun openUrl(url: String)
}
