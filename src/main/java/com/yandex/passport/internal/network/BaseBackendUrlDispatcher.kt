package com.yandex.passport.internal.network

import com.yandex.passport.common.core.Environment

/**
 * Where the data layer's requests find their backend's base url. The providers, performers and
 * checkers name it `BaseUrlDispatcher` (the same thing: an alias, below).
 */
class BaseBackendUrlDispatcher(@JvmField val urlResolver: UrlDispatcher) {

    /** The base url of [environment]'s backend (`GetAuthorizationUrlPerformer`). */
    fun dispatchUrl(environment: Environment): String = urlResolver.resolve(environment, null).second
}

/** Another name of [BaseBackendUrlDispatcher], the one its callers use. */
typealias BaseUrlDispatcher = BaseBackendUrlDispatcher
