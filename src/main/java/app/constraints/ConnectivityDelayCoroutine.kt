/*
 * Runs beside network tracking. It waits the tracker's timeoutMillis (1000 ms), then pushes
 * ConstraintNotMet(7) into the tracking flow's channel, unless its coroutine is cancelled during
 * the delay.
 */
package app.constraints

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import androidx.work.Logger
import androidx.work.impl.constraints.ConstraintsState as ConstraintState
import androidx.work.impl.constraints.ConstraintsState.ConstraintsNotMet as ConstraintNotMet

// Reports the constraint as not met once the timeout has elapsed.
internal class ConnectivityDelayCoroutine(
    private val tracker: NetworkConstraintTracker,
    private val producerScope: ProducerScope<ConstraintState>,
) {

    suspend fun execute() {
        val timeout = tracker.timeoutMillis
        delay(timeout)
        Logger.get()
        // trySend does not suspend, so if the channel is already closed the state is simply not
        // delivered.
        producerScope.trySend(ConstraintNotMet(7))
    }
}
