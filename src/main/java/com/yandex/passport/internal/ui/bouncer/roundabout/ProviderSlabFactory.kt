package com.yandex.passport.internal.ui.bouncer.roundabout

/**
 * Written with the constructor the merged factory `com/yandex/passport/data/network/DependencyFactory`
 * calls only (no built file reads it): a roundabout slab made from a graph slot.
 */
class ProviderSlabFactory(
    @JvmField val provider: dagger.internal.Provider<*>,
    @JvmField val kind: Int,
)
