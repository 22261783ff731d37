package com.yandex.passport.internal.network.requester

import okhttp3.OkHttpClient

/** `AnalyticsNetworkProvider` builds it, kind 3; no caller reads a member. */
class NetworkRequester(private val okHttpClient: OkHttpClient)
