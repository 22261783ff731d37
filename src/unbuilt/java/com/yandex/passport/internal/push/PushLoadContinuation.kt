package com.yandex.passport.internal.push

import V2.a_2
import V2.h_2
import kotlinx.coroutines.CoroutineScope
import g3.j_2

class PushLoadContinuation(
    private val component: AnalyticsState,
    private val request: j_2
) {

    suspend operator fun invoke(): Any? {
        // A new provider is built from component.context on every invocation.
        val provider = a_2.a(component.context)
        // The library's own block is run as is inside the new scope
        @Suppress("UNCHECKED_CAST")
        return Yc.B_2.j(h_2(provider, request, null) as suspend CoroutineScope.() -> Any?)
    }
}
