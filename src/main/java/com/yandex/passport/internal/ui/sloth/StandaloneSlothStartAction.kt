/*
 * Starts sloth param loading and two collectors together. One collector reads the view model's
 * result channel and the other its event channel. Because all three run concurrently, loading and
 * collection don't block each other.
 */
package com.yandex.passport.internal.ui.sloth

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.launch

internal class StandaloneSlothStartAction(
    private val activity: StandaloneSlothActivity,
) {
    suspend operator fun invoke() = coroutineScope {
        launch {
            loadSlothParams(activity)
        }

        val eventReporter = activity.webAmReporter
        val stateFlow = activity.viewModel.resultChannel
        // This scope is built from the current context, so it shares the coroutineScope job. That
        // scope then waits for this collector and cancels it with the rest.
        CoroutineScope(currentCoroutineContext()).launch {
            collectStandaloneSlothEvents(
                stateFlow,
                activity,
                eventReporter
            )
        }
        val eventsFlow = activity.viewModel.eventChannel
        CoroutineScope(currentCoroutineContext()).launch {
            eventsFlow.collect(
                StandaloneSlothEventCollector(
                    activity,
                    eventReporter,
                    1
                )
            )
        }
    }
}
