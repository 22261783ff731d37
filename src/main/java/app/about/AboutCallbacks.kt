package app.about

/** The about screen's ways out: back, and its licence, privacy policy and answers pages as web pages. */
interface AboutCallbacks {
    fun goBack()

    fun openUrl(url: String)
}
