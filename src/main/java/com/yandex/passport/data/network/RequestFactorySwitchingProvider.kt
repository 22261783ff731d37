package com.yandex.passport.data.network

import dagger.internal.Provider

/**
 * The graph's switching provider of a request's factory, which that provider hands to the request
 * it builds (the merged [SwitchingProvider] names it).
 */
fun interface RequestFactorySwitchingProvider<T> : Provider<T> {
    override fun get(): T
}
