package com.yandex.passport.data.network.core

import com.yandex.passport.common.core.CommonEnvironment
import com.yandex.passport.data.models.Environment
import com.yandex.passport.internal.network.BaseBackendUrlDispatcher
import wrapper.RxWrapper

/**
 * Maps a data-layer environment to the host it should talk to.
 */
class BaseUrlProvider(
    private val dispatcher: BaseBackendUrlDispatcher
) {
    fun getBaseUrl(environment: Environment, chosenHost: Long?): RxWrapper {
        // The resolver takes CommonEnvironment, so the environment is converted by its id; a null
        // chosenHost is passed through unchanged.
        val passportEnvironment = CommonEnvironment.from(environment.id)
        return RxWrapper(dispatcher.urlResolver.resolve(passportEnvironment, chosenHost), 11)
    }
}
