package com.yandex.passport.internal.sloth

import com.yandex.passport.common.core.Environment
import com.yandex.passport.internal.network.UrlDispatcher

/**
 * The base url of the web sign-in's pages for an environment: the backend's url that the host sets
 * for it ([UrlDispatcher]).
 */
class BaseUrlProvider(private val urlDispatcher: UrlDispatcher) {

    fun getBaseUrl(environment: Environment): String = urlDispatcher.resolve(environment, null).second
}
