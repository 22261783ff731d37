/*
 * Binds a plain LoadingView through LoadingBinder and returns that same view from n().
 */
package com.yandex.passport.internal.ui.bouncer.loading

import com.yandex.passport.internal.ui.bouncer.BouncerWishSource

internal class BasicLoadingBinder(
    override val ui: LoadingView,
    wishSource: BouncerWishSource,
) : LoadingBinder(wishSource) {

    override fun n(): u8.a_2 = ui

}
