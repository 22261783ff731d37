package com.yandex.passport.internal.ui.bouncer.roundabout

/**
 * Written with the constructor the merged factory `com/yandex/passport/data/network/DependencyFactory`
 * calls only (no built file reads it): a roundabout slab of the given kind made from a slot.
 */
class SwitchingSlabFactory(
    @JvmField val kind: Int,
    @JvmField val source: Any,
)
