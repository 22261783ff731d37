package com.yandex.passport.internal.network.client

import com.yandex.passport.common.core.Environment
import com.yandex.passport.data.network.core.BaseUrlProvider
import wrapper.RxWrapper

/** Written (no file holds it; `BackendClient.requestCreator`): where a backend client's requests start: [root], the environment's backend url (its `second`). */
class RequestCreator(private val baseUrls: BaseUrlProvider, private val environment: Environment) {

    fun root(): RequestRoot = RequestRoot(baseUrls.getBaseUrl(environment, null).second)

    class RequestRoot(val url: Any?)
}
