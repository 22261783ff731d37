package app.scheme3

import app.logging.Logger2
import app.state.LoadState
import com.yandex.metrokit.Progress

internal class ProgressUpdater(
    private val progress: Progress,
) : (LoadState<SchemeUpdateSession>) -> LoadState<SchemeUpdateSession> {

    override fun invoke(state: LoadState<SchemeUpdateSession>): LoadState<SchemeUpdateSession> {
        // Replaces the session's state with a SchemeUpdateResult carrying the current progress value.
        return Logger2.update(state) { session ->
            session.withState(SchemeUpdateResult(progress.value))
        }
    }
}
