package com.yandex.passport.internal.ui.sloth

import com.yandex.passport.sloth.SlothAction
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands a session's flow on to the standalone view model: its wishes (index 0) to [SlothViewModel.eventChannel],
 * its actions among its results (1) to [SlothViewModel.resultChannel], whose collector takes
 * each value as a [SlothAction] (a page's other events, e.g. its ready state, stay out); the web view's commands (2) are the screen's, which
 * observes the state holder itself, and are only drained here.
 */
internal class SlothFlowCollector(
    private val emitter: SlothViewModel,
    private val index: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (index) {
            0 -> emitter.eventChannel.emit(value)
            1 -> if (value is SlothAction) emitter.resultChannel.emit(value)
            else -> Unit
        }
    }
}
