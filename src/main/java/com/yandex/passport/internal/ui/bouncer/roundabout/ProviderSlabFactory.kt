package com.yandex.passport.internal.ui.bouncer.roundabout

/**
 * A roundabout slab made from a graph slot, with the constructor that the merged factory
 * `com/yandex/passport/data/network/DependencyFactory` alone calls (no built file reads it).
 */
class ProviderSlabFactory(
    @JvmField val provider: dagger.internal.Provider<*>,
    @JvmField val kind: Int,
)
