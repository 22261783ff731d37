package com.yandex.passport.internal.ui.bouncer.sloth

import android.app.Activity
import android.widget.FrameLayout
import com.yandex.passport.internal.ui.bouncer.model.SlothState
import com.yandex.passport.sloth.ui.EbsEvent

/**
 * The bouncer's web sign-in screen (the bouncer renderer's graph hands it in).
 * The first [SlothState] it is given makes its session's view ([BouncerSlothController]); each state's
 * interactor is rendered on it.
 */
internal class SlothSlab(
    private val activity: Activity,
    private val controller: BouncerSlothController,
) : p8.b_2<SlothState>() {

    private val container = FrameLayout(activity)
    private var view: BouncerSlothView? = null

    private val layout = object : u8.a_2 {
        override val root get() = container
    }

    override fun n(): u8.a_2 = layout

    override fun o(state: SlothState, itemContext: p8.a_2): Any {
        val shown = view ?: controller.view(activity, state).also {
            view = it
            container.addView(it.view)
        }
        return shown.render(EbsEvent(state.interactor))
    }
}
