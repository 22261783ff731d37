package com.yandex.passport.internal.ui.bouncer

import com.yandex.passport.common.logger.LogLevel2
import com.yandex.passport.common.logger.Logger2
import com.yandex.passport.common.ui.UiStyle
import com.yandex.passport.internal.report.TimeTracker
import com.yandex.passport.internal.ui.bouncer.model.BouncerModel
import kotlinx.coroutines.flow.StateFlow

/**
 * What the Compose bouncer shows: the state of the bouncer's store ([bouncerState], a
 * `BouncerState2`), the look ([uiStyle], [isWhiteLabel]), the state's timing and log, and the
 * screens' component ([chooserRenderer]); a sign-in that ended goes to its [model]
 * ([BouncerContentLambda] reads it).
 */
class BouncerUi internal constructor(
    internal val uiStyle: UiStyle,
    internal val isWhiteLabel: Boolean,
    internal val bouncerState: StateFlow<*>,
    internal val timeTracker: TimeTracker,
    internal val chooserRenderer: BouncerComponent,
    internal val model: BouncerModel,
) {
    internal val stateMachineLogger = StateMachineLogger()

    /** The bouncer's state log: each described state, in the library's log. */
    internal class StateMachineLogger {
        fun log(description: String) = Logger2.log(LogLevel2.DEBUG, "BouncerStateMachine", description)
    }
}
