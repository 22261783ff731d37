package com.yandex.passport.internal.ui.bouncer.roundabout

/**
 * The roundabout's slabs, each with the items it shows, with the constructor that the merged factory
 * `com/yandex/passport/data/network/DependencyFactory` alone calls (no built file reads it).
 */
class SlabRegistry(
    @JvmField val entries: List<model.Entry?>,
)
