package app.about

/**
 * Each bind renders the whole state.
 */
interface AboutView {
    fun bind(viewState: AboutViewState)
}
