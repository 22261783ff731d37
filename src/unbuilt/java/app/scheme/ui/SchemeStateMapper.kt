package app.scheme.ui

import app.common.IndexedFunction
import app.routing.overlay.ChooserVisibility
import app.routing.overlay.UpdateBarAction
import app.scheme.reducer.SessionReducer
import app.scheme3.SchemeUpdateSession
import app.scheme3.UsageState
import app.metro.scheme2.SchemeEntry
import kotlin.Pair
import io.reactivex.Completable

/**
 * caseIndex picks one mapping. Case 0 takes a chooser state, cases 8 and 9 take a SchemeEntry, and
 * any index above 9 takes a pair.
 */
class SchemeStateMapper(val presenter: SchemeSelectionPresenter, val caseIndex: Int) : (Any?) -> Any? {

    override operator fun invoke(input: Any?): Any? = when (caseIndex) {
        0 -> {
            val state = input as ChooserStateBase
            val visibility = when {
                state is ChooserAbsentState -> ChooserVisibility.ABSENT
                // A collapsed state whose value is true falls through to EXPANDED, like every
                // other state type.
                state is ChooserCollapsedState && !state.value -> ChooserVisibility.COLLAPSED
                else -> ChooserVisibility.EXPANDED
            }
            Completable.fromAction(UpdateBarAction(presenter.updateBarProxy, 0, visibility))
        }
        1 -> Completable.fromAction(SchemeActionRunnable(presenter, 2))
        2 -> presenter.updateStateAfter(Completable.fromAction(SchemeActionRunnable(presenter, 1)), IndexedFunction(6))
        3 -> Completable.fromAction(SchemeActionRunnable(presenter, 3))
        // Cases 4 and 7 read the schemes and pass each entry on to case 9 and case 8.
        4 -> bb.E_2(presenter.schemeSelectionUseCase.schemeComponents).flatMapCompletable(SchemeStateMapper(presenter, 9))
        5 -> Completable.fromAction(SchemeActionRunnable(presenter, 4))
        6 -> Completable.fromAction(SchemeActionRunnable(presenter, 0))
        7 -> bb.E_2(presenter.schemeSelectionUseCase.schemeComponents).flatMapCompletable(SchemeStateMapper(presenter, 8))
        8 -> {
            val entry = input as SchemeEntry
            // With no scheme, action 6 is chained with action 7. Otherwise only action 8 runs.
            if (entry.scheme == null) {
                Completable.fromAction(SchemeActionRunnable(presenter, 6))
                    .d(Completable.fromAction(SchemeActionRunnable(presenter, 7)))
            } else {
                Completable.fromAction(SchemeActionRunnable(presenter, 8))
            }
        }
        9 -> {
            val entry = input as SchemeEntry
            if (entry.scheme == null) {
                Completable.fromAction(SchemeActionRunnable(presenter, 2))
                    .d(Completable.fromAction(SchemeActionRunnable(presenter, 5)))
            } else {
                Completable.fromAction(SchemeActionRunnable(presenter, 2))
            }
        }
        else -> {
            // Pair of the selected scheme entry and the current update session, if any
            val pair = input as Pair<*, *>
            val entry = pair.b as SchemeEntry
            val session = pair.c as SchemeUpdateSession?
            val scheme = entry.scheme
            val id = entry.id
            // Only an entry without a scheme, whose id matches an IDLE session, takes this branch.
            // Otherwise the reducer gets the session, which may be null, and the entry id.
            if (scheme == null && id == session?.id && session!!.state == UsageState.IDLE) {
                presenter.updateState(IndexedFunction(7))
                    .d(Completable.fromAction(SchemeActionRunnable(presenter, 9)))
            } else {
                presenter.updateState(SessionReducer(session, 4, id))
            }
        }
    }

}
