package app.dispatch4

/** The view side of a screen: shows each state that its [BasePresenter] hands it. */
interface Binder2<S> {
    fun render(state: S)

    /** Called when the view leaves its presenter, before the presenter is told VIEW_DETACHED. */
    fun detach() {}
}
