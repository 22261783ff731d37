package com.yandex.passport.internal.ui.bouncer

/**
 * A value with an id of its own, so that each one made differs from the last (a guess; R8's `bouncer.D_2`;
 * `FeedValueSupplier`'s fall-through puts it in a Compose state).
 */
internal data class D_2(val value: Any?, val id: String)
