package com.yandex.passport.internal.ui.bouncer.roundabout

import android.app.Activity
import android.view.View
import androidx.compose.ui.platform.ComposeView
import com.yandex.passport.internal.ui.bouncer.BouncerComponent
import com.yandex.passport.internal.ui.bouncer.model.RoundaboutState

/**
 * The bouncer's slab for a [RoundaboutState]: the roundabout screen ([RoundaboutScreen]:
 * its layout, logo, close button and account list) in a Compose view, on the bouncer's graph
 * [component]; each state is its own screen (the bouncer's graph names it, `push/LoginProviderFactory`,
 * out of the build).
 */
internal class RoundaboutSlab(
    activity: Activity,
    private val component: BouncerComponent,
) : p8.b_2<RoundaboutState>() {

    private val view = ComposeView(activity)

    private val layout = object : u8.a_2 {
        override val root: View
            get() = view
    }

    override fun n(): u8.a_2 = layout

    override fun o(state: RoundaboutState, itemContext: p8.a_2): Any {
        // A new composition a state: the screen's Android view is made once a composition.
        view.disposeComposition()
        view.setContent { RoundaboutScreen(component, state) }
        return Unit
    }
}
