package com.yandex.passport.internal.network

/**
 * The reporter that backend requests are given, for their results; the requests built so far
 * (`data/network/ApiRequest`) report nothing through it.
 */
class BackendReporter
