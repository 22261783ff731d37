package com.yandex.passport.data.network.core

import okhttp3.Request

/** Builds the HTTP request of one backend call from its parameters. */
interface RequestFactory<P> {
    suspend fun createRequest(params: P): Request
}
