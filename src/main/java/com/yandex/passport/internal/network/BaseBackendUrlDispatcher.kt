package com.yandex.passport.internal.network

/** Where the data layer's requests find their backend's base url. */
class BaseBackendUrlDispatcher(@JvmField val urlResolver: UrlDispatcher)
