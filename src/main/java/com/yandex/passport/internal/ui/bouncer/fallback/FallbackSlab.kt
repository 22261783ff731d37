package com.yandex.passport.internal.ui.bouncer.fallback

import com.yandex.passport.internal.ui.bouncer.loading.LoadingView
import com.yandex.passport.internal.ui.bouncer.model.FallbackState

/**
 * What shows while a [FallbackState]'s sign-in runs elsewhere: the progress ([LoadingView]), as the
 * Compose bouncer's fallback screen does (the bouncer renderer's graph hands it in).
 */
internal class FallbackSlab(private val ui: LoadingView) : p8.b_2<FallbackState>() {

    override fun n(): u8.a_2 = ui

    override fun o(state: FallbackState, itemContext: p8.a_2): Any = Unit
}
