package app.scheme5

import io.reactivex.Completable

/**
 * The commands that the scheme presenter hands its bound view (SchemeFunctionDispatcher 10): each
 * is made from the current view state and goes to the view's command queue; none while no view is
 * bound.
 */
class SchemeCommands(private val presenter: SchemePresenter) {
    fun submit(command: (Any?) -> Any?): Completable = Completable.fromAction {
        val view = presenter.view as SchemeViewPresenter? ?: return@fromAction
        view.schemeView.commandSubject.accept(command(presenter.currentState)!!)
    }
}
