package com.yandex.passport.internal.ui.bouncer.loading

import android.content.Context
import android.view.View

/**
 * The bouncer's bare background, shown for a state with no screen of its own, so the previous
 * screen does not stay up (the bouncer renderer's graph hands it in).
 */
internal class LoadingBackgroundSlab(context: Context) : p8.b_2<Any>() {

    private val background = View(context)

    private val layout = object : u8.a_2 {
        override val root get() = background
    }

    override fun n(): u8.a_2 = layout

    override fun o(state: Any, itemContext: p8.a_2): Any = Unit
}
