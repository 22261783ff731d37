package lambdas

import app.fragment.backstack.BackStackState
import dagger.internal.Provider

/**
 * Merged providers, chosen by [kind]. Kind 2 gives the back stack the activity starts with: no
 * entries, and the same floor of 2 that [app.fragment.backstack.BackStackController] starts with.
 */
class MergedLambda(private val kind: Int) : Provider<Any> {
    override fun get(): Any = when (kind) {
        2 -> BackStackState(emptyList(), 2)
        else -> throw IllegalArgumentException("No provider of kind $kind")
    }
}
