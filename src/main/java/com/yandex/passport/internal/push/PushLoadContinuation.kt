package com.yandex.passport.internal.push

import coil.ImageLoader
import coil.request.ImageRequest as j_2

class PushLoadContinuation(
    private val component: AnalyticsState,
    private val request: j_2
) {

    suspend operator fun invoke(): Any? {
        // A new provider is built from component.context on every invocation.
        val provider = ImageLoader(component.context)
        // The library's own block is run as is inside the new scope
        return provider.execute(request)
    }
}
