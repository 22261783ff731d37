package com.yandex.passport.internal.ui.bouncer

/**
 * Written (R8's `bouncer.D_2`, in no file; `FeedValueSupplier`'s fall-through puts it in a Compose state):
 * a value with an id of its own, so that each one made differs from the last (a guess).
 */
internal data class D_2(val value: Any?, val id: String)
