package com.yandex.passport.internal.ui.bouncer.error

/** The error slab's slot (the merged factory `com/yandex/passport/data/network/DependencyFactory` passes it to the roundabout's new-account slab). */
interface ErrorSlabProvider : dagger.internal.Provider<Any?>
