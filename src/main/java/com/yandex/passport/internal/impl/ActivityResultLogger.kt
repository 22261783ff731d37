package com.yandex.passport.internal.impl

import com.yandex.passport.common.logger.LogLevel2
import com.yandex.passport.common.logger.Logger2
import com.yandex.passport.common.logger.LoggingDelegate
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart

// Logs a wrapped activity result and forwards its value to the target flow.
class ActivityResultLogger(@JvmField val target: kotlinx.coroutines.flow.MutableSharedFlow<Any?>, eventReporter: EventReporter) : androidx.activity.result.ActivityResultCallback<Any?> {
    @JvmField
    val scope: EventReporter = eventReporter

    override fun onActivityResult(obj: Any?) {
        val logger: LoggingDelegate = Logger2.delegate
        // The cast throws ClassCastException if the result is not a kotlin.Result.
        val result = obj as Result<*>
        val obj2 = result
        if (logger.isEnabled()) {
            val level = LogLevel2.DEBUG
            val sb = java.lang.StringBuilder("Activity result ")
            // The log shows Result's rendering of the value. The coroutine below still receives
            // the result itself.
            sb.append(obj2.toString())
            Logger2.log(level, null, sb.toString())
        }
        scope.scope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT, ActivityResultForwardCoroutine(target, null, result))
    }
}
