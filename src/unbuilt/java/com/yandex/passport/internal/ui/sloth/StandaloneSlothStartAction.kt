package com.yandex.passport.internal.ui.sloth

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.launch

internal class StandaloneSlothStartAction(
    private val activity: StandaloneSlothActivity,
) {
    /**
     * Suspends until all three coroutines end. Each is a child of this scope, so cancelling the
     * caller stops parameter loading and both collectors.
     */
    suspend operator fun invoke() = coroutineScope {
        launch {
            LoadSlothParamsCoroutine(activity).invoke(this)
        }

        // The same reporter is handed to the state collector and the event collector.
        val eventReporter = activity.globalComponent.webAmReporter
        val stateFlow = activity.viewModel.stateFlow
        CoroutineScope(currentCoroutineContext()).launch {
            StandaloneSlothCollectCoroutine(
                stateFlow,
                activity,
                eventReporter
            ).invoke(this)
        }
        val eventsFlow = activity.viewModel.eventsFlow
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
