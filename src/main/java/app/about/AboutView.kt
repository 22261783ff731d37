package app.about

import app.dispatch4.Binder2

/**
 * Each bind renders the whole state; the presenter's render is that bind.
 */
interface AboutView : Binder2<AboutViewState> {
    fun bind(viewState: AboutViewState)

    override fun render(state: AboutViewState) = bind(state)
}
