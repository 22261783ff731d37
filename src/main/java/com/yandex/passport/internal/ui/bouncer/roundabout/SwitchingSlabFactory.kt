package com.yandex.passport.internal.ui.bouncer.roundabout

/**
 * A roundabout slab of the given kind made from a slot, with the constructor that the merged factory
 * `com/yandex/passport/data/network/DependencyFactory` alone calls (no built file reads it).
 */
class SwitchingSlabFactory(
    @JvmField val kind: Int,
    @JvmField val source: Any,
)
