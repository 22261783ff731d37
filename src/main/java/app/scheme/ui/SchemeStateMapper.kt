package app.scheme.ui

import app.dispatch5.ActionDispatcher
import app.routing.overlay.DeferredAction
import app.routing.overlay.UpdateBarState as ChooserVisibility
import app.scheme3.SchemeUpdateSession
import app.scheme3.UsageState
import app.metro.scheme2.SchemeEntry
import app.updatebar.HiddenUpdateBarState
import app.updatebar.ProgressUpdateBarState
import app.updatebar.UpdateBarState
import kotlin.Pair
import io.reactivex.Completable

/**
 * caseIndex picks one mapping. Case 0 takes a bar state, cases 8 and 9 take a SchemeEntry, and
 * any index above 9 takes a pair.
 */
class SchemeStateMapper(val presenter: SchemeSelectionPresenter, val caseIndex: Int) : (Any?) -> Any? {

    override operator fun invoke(input: Any?): Any? = when (caseIndex) {
        0 -> {
            val state = input as UpdateBarState
            val visibility = when {
                state is HiddenUpdateBarState -> ChooserVisibility.NOT_ACTIVE
                // A progress state with its cancel question open falls through to EXPANDED, like
                // every other state type.
                state is ProgressUpdateBarState && !state.flag -> ChooserVisibility.UPDATE_BAR_COLLAPSED
                else -> ChooserVisibility.UPDATE_BAR_EXPANDED
            }
            // The update bar's proxy takes it (routing.overlay's DeferredAction 0).
            Completable.fromAction(DeferredAction(presenter.updateBarProxy, 0, visibility))
        }
        1 -> Completable.fromAction(SchemeActionRunnable(presenter, 2))
        // The session ends (its id to the manager's listener), then the bar tells that the new
        // scheme is shown (ChooserEventState, for two seconds).
        2 -> Completable.fromAction(SchemeActionRunnable(presenter, 1))
            .andThen(Completable.fromAction { presenter.updateState { ChooserEventState } })
        3 -> Completable.fromAction(SchemeActionRunnable(presenter, 3))
        // Cases 4 and 7 read the schemes and pass each entry on to case 9 and case 8.
        4 -> presenter.schemeSelectionUseCase.schemeComponents.take(1).flatMapCompletable { SchemeStateMapper(presenter, 9)(it) as Completable }
        5 -> Completable.fromAction(SchemeActionRunnable(presenter, 4))
        6 -> Completable.fromAction(SchemeActionRunnable(presenter, 0))
        7 -> presenter.schemeSelectionUseCase.schemeComponents.take(1).flatMapCompletable { SchemeStateMapper(presenter, 8)(it) as Completable }
        8 -> {
            val entry = input as SchemeEntry
            // With no scheme, action 6 is chained with action 7. Otherwise only action 8 runs.
            if (entry.scheme == null) {
                Completable.fromAction(SchemeActionRunnable(presenter, 6))
                    .andThen(Completable.fromAction(SchemeActionRunnable(presenter, 7)))
            } else {
                Completable.fromAction(SchemeActionRunnable(presenter, 8))
            }
        }
        9 -> {
            val entry = input as SchemeEntry
            if (entry.scheme == null) {
                Completable.fromAction(SchemeActionRunnable(presenter, 2))
                    .andThen(Completable.fromAction(SchemeActionRunnable(presenter, 5)))
            } else {
                Completable.fromAction(SchemeActionRunnable(presenter, 2))
            }
        }
        else -> {
            // Pair of the selected scheme entry and the current update session, if any
            val pair = input as Pair<*, *>
            val entry = pair.first as SchemeEntry
            val session = pair.second as SchemeUpdateSession?
            val scheme = entry.scheme
            val id = entry.id
            // Only an entry without a scheme, whose id matches a completed session, takes this
            // branch. Otherwise the reducer gets the session, which may be null, and the entry id.
            if (scheme == null && id == session?.id && session!!.state == UsageState) {
                Completable.fromAction { presenter.updateState { HiddenUpdateBarState } }
                    .andThen(Completable.fromAction(SchemeActionRunnable(presenter, 9)))
            } else {
                Completable.fromAction { presenter.updateState { ActionDispatcher(session, 4, id)(it) as UpdateBarState } }
            }
        }
    }

}
