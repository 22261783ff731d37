package com.yandex.passport.internal.push

/** How a push registration command is run: in the library's coroutine scope or by its JobIntentService. */
internal enum class DeliveryMode { COROUTINE, JOB_INTENT_SERVICE }
