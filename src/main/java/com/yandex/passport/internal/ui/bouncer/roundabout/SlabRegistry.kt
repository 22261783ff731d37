package com.yandex.passport.internal.ui.bouncer.roundabout

/**
 * Written with the constructor the merged factory `com/yandex/passport/data/network/DependencyFactory`
 * calls only (no built file reads it): the roundabout's slabs, each with the items it shows.
 */
class SlabRegistry(
    @JvmField val entries: List<model.Entry?>,
)
