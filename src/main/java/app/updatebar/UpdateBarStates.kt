package app.updatebar

import app.binding.UpdateBarProgressViewState

/**
 * What the scheme update bar (SchemeSelectionPresenter) shows for the selected scheme's update
 * session; ActionDispatcher 4 makes it from the session.
 */
abstract class UpdateBarState

/** No session of the selected scheme: the bar is away. */
object HiddenUpdateBarState : UpdateBarState()

/** The download runs: its progress, and over it the cancel question while [flag] is set. */
data class ProgressUpdateBarState(val bar: UpdateBarProgressViewState, val flag: Boolean) : UpdateBarState()

/** The download has ended: the new scheme waits to be shown ([completed]), or it failed ([failed]). */
class FinishedUpdateBarState private constructor(val success: Boolean) : UpdateBarState() {
    companion object {
        val completed = FinishedUpdateBarState(true)
        val failed = FinishedUpdateBarState(false)
    }
}
