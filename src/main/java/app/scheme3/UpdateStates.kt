package app.scheme3

import app.mutation.MutationState

/** A session that has started and has reported no progress yet. */
object ChooserDependencies : MutationState() {
    override fun toString(): String = "Started"
}

/** A session loading its scheme; [progress] runs from 0 to 1. */
data class SchemeUpdateResult(val progress: Float) : MutationState()

/** A session whose scheme has loaded. */
object UsageState : MutationState() {
    override fun toString(): String = "Completed"
}

/** The completed state under the name the scheme screen's mappers use. */
typealias UpdateCompleted = UsageState
