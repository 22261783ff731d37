package com.yandex.passport.internal.ui.sloth

import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands a session's flow on to the standalone view model: its wishes (index 0) to [SlothViewModel.eventChannel],
 * its results (1) to [SlothViewModel.resultChannel]; the web view's commands (2) are the screen's, which
 * observes the state holder itself, and are only drained here.
 */
internal class SlothFlowCollector(
    private val emitter: SlothViewModel,
    private val index: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (index) {
            0 -> emitter.eventChannel.emit(value)
            1 -> emitter.resultChannel.emit(value)
            else -> Unit
        }
    }
}
