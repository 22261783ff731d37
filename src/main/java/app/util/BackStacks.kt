package app.util

import app.fragment.backstack.BackStackState
import app.fragment.backstack.StackEntry
import app.fragment.backstack.push

/** Back stack steps that the navigator's functions take. */
object BackStacks {
    /** The stack with [entry] on top. */
    @JvmStatic
    fun push(state: BackStackState, entry: StackEntry): BackStackState = state.push(entry)
}
