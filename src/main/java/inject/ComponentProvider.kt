package inject

import dagger.internal.Provider

/**
 * The component's provider of a request's factory, which that provider hands to the request it builds
 * (the sign-in data layer's merged provider, `data/network/SwitchingProvider`, names it).
 */
fun interface ComponentProvider<T> : Provider<T> {
    override fun get(): T
}
