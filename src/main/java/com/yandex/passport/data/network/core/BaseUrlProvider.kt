/*
 * Resolves a base URL for an environment and an optional chosen host through the dispatcher's URL
 * resolver, then wraps that result in an RxWrapper.
 */
package com.yandex.passport.data.network.core

import com.yandex.passport.common.core.Environment
import com.yandex.passport.internal.network.BaseBackendUrlDispatcher
import wrapper.RxWrapper

class BaseUrlProvider(
    private val dispatcher: BaseBackendUrlDispatcher
) {
    fun getBaseUrl(environment: Environment, chosenHost: Long?): RxWrapper {
        // A null chosenHost is passed through unchanged.
        return RxWrapper(dispatcher.urlResolver.resolve(environment, chosenHost), 11)
    }
}
