/*
 * State transform that passes the session to Logger2.update with a block swapping its state for an
 * ErrorState wrapping the given throwable.
 */
package app.scheme3

import app.logging.Logger2
import app.state.LoadState

internal class ErrorUpdater(
    private val error: Throwable,
) : (LoadState<SchemeUpdateSession>) -> LoadState<SchemeUpdateSession> {

    override fun invoke(state: LoadState<SchemeUpdateSession>): LoadState<SchemeUpdateSession> {
        return Logger2.update(state) { session ->
            session.withState(ErrorState(error))
        }
    }
}
