package app.rx

import com.yandex.passport.common.core.Environment
import com.yandex.passport.internal.network.BaseUrlDispatcher

/**
 * The base url of [environment]'s backend, as [dispatcher] resolves it (the library's
 * `BackendClientProvider` gives each backend client one, kind 21, and `PhoneAuthHelper` reads
 * `client.urlProvider.getBaseUrl().value`). Kind 21 is the only kind its callers make.
 */
class BackendUrlProvider(kind: Int, val environment: Environment, private val dispatcher: BaseUrlDispatcher, flag: Boolean) {

    fun getBaseUrl(): BaseUrl = BaseUrl(dispatcher.dispatchUrl(environment))

    class BaseUrl(val value: Any?)
}
