package com.yandex.passport.internal.network.client

import app.rx.BackendUrlProvider

/** Written (no file holds it; `BackendClient.requestCreator`): where a backend client's requests start: [root], its environment's backend url. */
class RequestCreator(private val urlProvider: BackendUrlProvider) {

    fun root(): RequestRoot = RequestRoot(urlProvider.getBaseUrl().value)

    class RequestRoot(val url: Any?)
}
