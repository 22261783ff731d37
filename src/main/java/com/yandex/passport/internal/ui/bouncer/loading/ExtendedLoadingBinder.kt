/*
 * Binds a LinearLoadingView through LoadingBinder; n() returns that same view, so callers get the
 * linear layout.
 */
package com.yandex.passport.internal.ui.bouncer.loading

import com.yandex.passport.internal.ui.bouncer.BouncerWishSource

internal class ExtendedLoadingBinder(
    override val ui: LinearLoadingView,
    wishSource: BouncerWishSource,
) : LoadingBinder(wishSource) {

    override fun n(): u8.a_2 = ui
}
