package app.dispatch5

import io.reactivex.functions.Action

/**
 * The scheme init screen's navigation (R8-merged actions of [SchemeInitPresenter]): 0 opens the
 * chosen scheme in the screen's place, 1 leaves the screen.
 */
class AddBottomSheetState(private val presenter: SchemeInitPresenter, private val kind: Int) : Action {

    override fun run() {
        when (kind) {
            0 -> presenter.navigator.openScheme()
            else -> presenter.navigator.goBack()
        }
    }
}
