/*
 * State transform that SchemeUpdateManager.requestSession applies atomically to its store. It
 * keeps a session with the same id that has not failed. Otherwise it builds a replacement through
 * createSession. A state that is not a LoadedState gets a new session wrapped in LoadedState.
 */
package app.scheme3

import app.logging.Logger2
import app.metro.scheme2.SchemeId2
import app.metro.scheme.GradientEvaluator
import app.state.EmptyTrigger
import app.state.LoadState
import app.state.LoadedState

internal class SessionRefresher(
    private val id: SchemeId2,
    private val manager: SchemeUpdateManager,
    private val context: GradientEvaluator,
) : (LoadState<SchemeUpdateSession>) -> LoadState<SchemeUpdateSession> {

    override fun invoke(currentState: LoadState<SchemeUpdateSession>): LoadState<SchemeUpdateSession> {
        val updatedState = Logger2.update(currentState) { currentSession ->
            if (currentSession.id == id && currentSession.state !is ErrorState) {
                // With the same id and no error, the running session and its subscription are
                // kept, so a repeated request does not restart the update.
                currentSession
            } else {
                // The old subscription is disposed before the replacement session is created.
                currentSession.subscription.dispose()
                val session = manager.createSession(id, context)
                session
            }
        }
        return when (updatedState) {
            is LoadedState<*> -> updatedState

            else -> {
                // Any state other than LoadedState has no old session, so a fresh one is created
                // without disposing anything.
                val session = manager.createSession(id, context)
                LoadedState(session)
            }
        }
    }
}
