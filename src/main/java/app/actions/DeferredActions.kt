package app.actions

import app.card.CardPosition
import app.card.CardState
import app.card.NoneState
import app.card.RoutesListResult
import app.card.RoutesListViewModel
import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource

/**
 * Actions that run when subscribed, R8-merged into one class; [kind] picks the action. Kind 8: the
 * routes card's state takes [argument], a sheet position, so a later render keeps the card where
 * the user left it.
 */
class DeferredActions(private val target: Any, private val argument: Any?, private val kind: Int) : CompletableSource {

    override fun subscribe(observer: CompletableObserver) {
        Completable.fromAction { run() }.subscribe(observer)
    }

    private fun run() {
        when (kind) {
            8 -> {
                val viewModel = target as RoutesListViewModel
                val position = argument as CardPosition
                viewModel.updateState {
                    when (val state = it as CardState) {
                        is RoutesListResult -> state.copy(cardPosition = position)
                        is NoneState -> NoneState(position, state.isTalkBackEnabled)
                        else -> state
                    }
                }
            }
            else -> throw AssertionError(kind)
        }
    }
}
