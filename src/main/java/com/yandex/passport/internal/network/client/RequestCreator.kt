package com.yandex.passport.internal.network.client

import app.rx.BackendUrlProvider

/** Where a backend client's requests start: [root], its environment's backend url (`BackendClient.requestCreator`). */
class RequestCreator(private val urlProvider: BackendUrlProvider) {

    fun root(): RequestRoot = RequestRoot(urlProvider.getBaseUrl().value)

    class RequestRoot(val url: Any?)
}
