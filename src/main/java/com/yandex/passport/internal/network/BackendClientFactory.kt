package com.yandex.passport.internal.network

/** Written bare (the merged factory `com/yandex/passport/data/network/DependencyFactory` takes it from its graph; no file reads a member): the backend clients' factory. */
class BackendClientFactory
