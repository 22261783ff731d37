package com.yandex.passport.internal.ui.bouncer.error

/** Written (the merged factory `com/yandex/passport/data/network/DependencyFactory` passes it to the roundabout's new-account slab): the error slab's slot. */
interface ErrorSlabProvider : dagger.internal.Provider<Any?>
