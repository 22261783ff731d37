package com.yandex.passport.internal.ui.bouncer.chooser

import com.yandex.passport.internal.ui.bouncer.model.ChooseMaster

/**
 * The master chooser's screen ([MasterChooserView]) for a [ChooseMaster]: given each state's
 * masters, told of its start once it has them (its showing is reported then). The bouncer
 * renderer's graph hands it in.
 */
internal class AccountChooserSlab(private val view: MasterChooserView) : p8.b_2<ChooseMaster>() {

    private val layout = object : u8.a_2 {
        override val root get() = view.g()
    }
    private var started = false

    override fun n(): u8.a_2 = layout

    override fun o(state: ChooseMaster, itemContext: p8.a_2): Any {
        view.d(state)
        if (!started) view.h(null).also { started = true }
        return Unit
    }
}
