package app.external

import app.experiments.ExperimentsFragment
import app.fragment.backstack.BackStackState
import app.fragment.backstack.push

/**
 * R8-merged back-stack step that the debug panel posts, chosen by [kind]; the program makes kind 0
 * only: opens the experiments screen over the panel, in the panels' container.
 */
class PanelUpdate(private val kind: Int) : (BackStackState) -> Any? {
    override fun invoke(stack: BackStackState): Any? = when (kind) {
        0 -> stack.push(ScreenHistoryEntry(ExperimentsFragment::class.java.name, 2131427779, EntryAnimations.newDefault(), 3))
        else -> throw IllegalArgumentException("No panel update of kind $kind")
    }
}
