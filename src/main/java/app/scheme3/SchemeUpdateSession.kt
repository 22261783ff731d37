/*
 * Immutable record of one scheme update: its id, current mutation state, the Rx subscription
 * driving it, and the evaluator context.
 */
package app.scheme3

import app.metro.scheme2.SchemeId2
import app.mutation.MutationState
import app.metro.scheme.GradientEvaluator
import io.reactivex.disposables.Disposable

data class SchemeUpdateSession(
    val id: SchemeId2,
    val state: MutationState,
    val subscription: Disposable,
    val context: GradientEvaluator,
) {

    fun withState(state: MutationState): SchemeUpdateSession {
        return copy(state = state)
    }
}
