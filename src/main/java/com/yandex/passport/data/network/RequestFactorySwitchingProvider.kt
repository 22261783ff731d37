package com.yandex.passport.data.network

import dagger.internal.Provider

/**
 * Written (the merged [SwitchingProvider] names it): the graph's switching provider of a request's
 * factory, which that provider hands to the request it builds.
 */
fun interface RequestFactorySwitchingProvider<T> : Provider<T> {
    override fun get(): T
}
