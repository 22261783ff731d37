package com.yandex.passport.internal.network

/** The backend clients' factory (the merged factory `com/yandex/passport/data/network/DependencyFactory` takes it from its graph; nothing reads a member). */
class BackendClientFactory
