package app.map

import app.dispatch5.SchemeInitFragment
import app.external.EntryAnimations
import app.external.ScreenHistoryEntry
import app.fragment.backstack.BackStackState
import app.fragment.backstack.push

/**
 * The scheme's own moves of the launcher's back stack, which its openers post through the
 * navigator (SchemeOpenerImpl, SchemeInitOpenerImpl, SchemeResetterImpl): each maps the current
 * stack to the next one.
 */
object SchemeState {
    /** The first run's scheme choice and download over everything, in the full-screen container. */
    fun openSchemeInit(stack: BackStackState): BackStackState =
        stack.push(ScreenHistoryEntry(SchemeInitFragment::class.java.name, 2131427779, EntryAnimations.newDefault(), 12))

    /** The scheme and its From/To card (PanelAction 10) in place of whatever was open. */
    fun openScheme(stack: BackStackState): BackStackState =
        PanelAction(10).invoke(BackStackState(emptyList(), stack.minSize)) as BackStackState

    /** Back to the scheme's first screen and card, every other screen closed (a new scheme). */
    fun reset(stack: BackStackState): BackStackState = openScheme(stack)
}
