package app.sessions

import app.scheme3.SchemeUpdateManager
import app.scheme3.SchemeUpdateSession
import app.scheme3.SessionRefresher
import app.state.LoadState
import app.state.LoadedState

/**
 * A state-store update of the scheme update sessions; kind 1 (the update bar's retry) starts the
 * current session's update again for its scheme: a failed session is replaced by a new one, a
 * running one is kept. With no session the store stays as it is.
 */
class SessionCreator(
    private val manager: SchemeUpdateManager,
    private val kind: Int,
) : (LoadState<SchemeUpdateSession>) -> LoadState<SchemeUpdateSession> {

    override fun invoke(state: LoadState<SchemeUpdateSession>): LoadState<SchemeUpdateSession> = when (kind) {
        1 -> if (state is LoadedState) {
            SessionRefresher(state.value.id, manager, state.value.context).invoke(state)
        } else {
            state
        }
        else -> throw IllegalArgumentException("No session update of kind $kind")
    }
}
