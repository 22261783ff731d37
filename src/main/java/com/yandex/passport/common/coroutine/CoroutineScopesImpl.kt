package com.yandex.passport.common.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/** The process-wide scope on the default dispatcher; one failed job leaves the others running. */
class CoroutineScopesImpl(dispatchers: CoroutineDispatchers) : CoroutineScopes {
    override val global: CoroutineScope = CoroutineScope(SupervisorJob() + dispatchers.default)
}
